// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Saved games kept in memory: commitAndClose stores a snapshot's bytes and metadata under its unique
 * name, and a later open of that name returns them. With one device there is never a conflict, unless
 * a test puts another device's version of a save in conflicting.
 */
public class SnapshotsClient {
    public static final String EXTRA_SNAPSHOT_METADATA = "com.google.android.gms.games.SNAPSHOT_METADATA";
    public static final String EXTRA_SNAPSHOT_NEW = "com.google.android.gms.games.SNAPSHOT_NEW";

    /** The committed saves by unique name: their metadata and their bytes. */
    public final Map<String, SnapshotMetadata> saved = new LinkedHashMap<>();
    public final Map<String, byte[]> savedData = new LinkedHashMap<>();

    /** Test-only: another device's version of a save, by unique name; the next open of that name is a conflict. */
    public final Map<String, Snapshot> conflicting = new LinkedHashMap<>();
    /** The other versions of the conflicts reported and not yet resolved, by unique name. */
    private final Map<String, Snapshot> inConflict = new LinkedHashMap<>();

    SnapshotsClient() {
    }

    /** The saves list; its answer carries EXTRA_SNAPSHOT_METADATA (a SnapshotMetadata) or EXTRA_SNAPSHOT_NEW. */
    public Task<Intent> getSelectSnapshotIntent(String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots) {
        return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_SELECT_SNAPSHOT")
                .putExtra("title", title));
    }

    /** Opens the save of that name; a name never saved gives an empty snapshot, or fails when createIfNotFound is false. */
    public Task<DataOrConflict<Snapshot>> open(String fileName, boolean createIfNotFound) {
        SnapshotMetadata metadata = saved.get(fileName);
        if (metadata == null) {
            if (!createIfNotFound)
                return Tasks.forException(new ApiException(26570, "STATUS_SNAPSHOT_NOT_FOUND"));
            metadata = new SnapshotMetadata(fileName, null);
        }
        byte[] data = savedData.get(fileName);
        SnapshotContents contents = new SnapshotContents(data == null ? new byte[0] : data.clone());
        Snapshot other = conflicting.remove(fileName);
        if (other != null) {
            inConflict.put(fileName, other);
            return Tasks.forResult(new DataOrConflict<Snapshot>(null,
                    new SnapshotConflict(new Snapshot(metadata, contents), other, "conflict-" + fileName)));
        }
        return Tasks.forResult(new DataOrConflict<>(new Snapshot(metadata, contents), null));
    }

    /** Opens the version that metadata names: the other device's one while its conflict is unresolved. */
    public Task<DataOrConflict<Snapshot>> open(SnapshotMetadata metadata) {
        Snapshot other = inConflict.get(metadata.getUniqueName());
        if (other != null && other.getMetadata().toString().equals(metadata.toString()))
            return Tasks.forResult(new DataOrConflict<>(other, null));
        return open(metadata.getUniqueName(), false);
    }

    public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        String name = snapshot.getMetadata().getUniqueName();
        String description = change.getDescription() != null ? change.getDescription()
                : snapshot.getMetadata().getDescription();
        SnapshotMetadata metadata = new SnapshotMetadata(name, description);
        savedData.put(name, snapshot.getSnapshotContents().getBytes());
        saved.put(name, metadata);
        return Tasks.forResult(metadata);
    }

    public Task<Void> discardAndClose(Snapshot snapshot) {
        return Tasks.forResult(null);
    }

    /** Takes the chosen snapshot as the resolved one: its bytes become the save of that name. */
    public Task<DataOrConflict<Snapshot>> resolveConflict(String conflictId, Snapshot snapshot) {
        String name = snapshot.getMetadata().getUniqueName();
        inConflict.remove(name);
        savedData.put(name, snapshot.getSnapshotContents().getBytes());
        saved.put(name, snapshot.getMetadata());
        return Tasks.forResult(new DataOrConflict<>(snapshot, null));
    }

    public static class DataOrConflict<T> {
        private final T data;
        private final SnapshotConflict conflict;

        public DataOrConflict(T data, SnapshotConflict conflict) {
            this.data = data;
            this.conflict = conflict;
        }

        public boolean isConflict() {
            return conflict != null;
        }

        public T getData() {
            return data;
        }

        public SnapshotConflict getConflict() {
            return conflict;
        }
    }

    public static class SnapshotConflict {
        private final Snapshot snapshot;
        private final Snapshot conflictingSnapshot;
        private final String conflictId;

        public SnapshotConflict(Snapshot snapshot, Snapshot conflictingSnapshot, String conflictId) {
            this.snapshot = snapshot;
            this.conflictingSnapshot = conflictingSnapshot;
            this.conflictId = conflictId;
        }

        public Snapshot getSnapshot() {
            return snapshot;
        }

        public Snapshot getConflictingSnapshot() {
            return conflictingSnapshot;
        }

        public String getConflictId() {
            return conflictId;
        }
    }
}
