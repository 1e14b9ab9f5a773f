// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.common.api;

/** The result type of SnapshotCoordinator.waitForClose (an opaque result). */
public interface Result {
}
