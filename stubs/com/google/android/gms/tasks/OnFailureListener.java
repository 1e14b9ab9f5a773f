// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
