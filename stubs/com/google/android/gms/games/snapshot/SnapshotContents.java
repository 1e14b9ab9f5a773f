// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.games.snapshot;

import java.io.IOException;

/** The bytes of an open save. */
public class SnapshotContents {
    private byte[] bytes;

    public SnapshotContents(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] readFully() throws IOException {
        return bytes.clone();
    }

    public boolean writeBytes(byte[] content) {
        bytes = content.clone();
        return true;
    }

    /** What is written so far (read by SnapshotsClient.commitAndClose). */
    public byte[] getBytes() {
        return bytes.clone();
    }
}
