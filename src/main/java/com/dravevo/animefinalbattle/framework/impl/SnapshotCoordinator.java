package com.dravevo.animefinalbattle.framework.impl;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Passes the snapshot calls on to the SnapshotsClient and keeps track of which saves are open, so
 * that a save is opened again only after it was committed or discarded (see waitForClose).
 */
public class SnapshotCoordinator {
    private static final SnapshotCoordinator instance = new SnapshotCoordinator();

    /** The saves open now, by unique name, each with the task that completes when it is closed. */
    private final Map<String, TaskCompletionSource<Result>> openSaves = new HashMap<>();

    private SnapshotCoordinator() {
    }

    public static SnapshotCoordinator getInstance() {
        return instance;
    }

    /** A task that completes once the named save is closed; at once when it is not open. */
    public synchronized Task<Result> waitForClose(String fileName) {
        TaskCompletionSource<Result> closed = openSaves.get(fileName);
        return closed == null ? Tasks.<Result>forResult(null) : closed.getTask();
    }

    public Task<SnapshotsClient.DataOrConflict<Snapshot>> open(SnapshotsClient client, String fileName, boolean createIfNotFound) {
        return trackOpen(client.open(fileName, createIfNotFound));
    }

    public Task<SnapshotsClient.DataOrConflict<Snapshot>> open(SnapshotsClient client, SnapshotMetadata metadata) {
        return trackOpen(client.open(metadata));
    }

    /** Resolving with the opened snapshot uses it up: the save counts as closed again. */
    public Task<SnapshotsClient.DataOrConflict<Snapshot>> resolveConflict(SnapshotsClient client, String conflictId, Snapshot snapshot) {
        return trackClose(snapshot, client.resolveConflict(conflictId, snapshot));
    }

    public Task<Void> discardAndClose(SnapshotsClient client, final Snapshot snapshot) {
        return trackClose(snapshot, client.discardAndClose(snapshot));
    }

    public Task<SnapshotMetadata> commitAndClose(SnapshotsClient client, final Snapshot snapshot, SnapshotMetadataChange change) {
        return trackClose(snapshot, client.commitAndClose(snapshot, change));
    }

    /** Marks the opened save as open; a conflict leaves nothing open that the game will close. */
    private Task<SnapshotsClient.DataOrConflict<Snapshot>> trackOpen(Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
        return task.addOnCompleteListener(new OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
            @Override
            public void onComplete(Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
                if (task.isSuccessful() && !task.getResult().isConflict()) {
                    synchronized (SnapshotCoordinator.this) {
                        String name = task.getResult().getData().getMetadata().getUniqueName();
                        if (!openSaves.containsKey(name))
                            openSaves.put(name, new TaskCompletionSource<Result>());
                    }
                }
            }
        });
    }

    /**
     * Marks the save closed once the close call completes, and wakes whoever waits for it. After a
     * conflict the game closes the null it got instead of a snapshot: nothing was open then.
     */
    private <T> Task<T> trackClose(final Snapshot snapshot, Task<T> task) {
        if (snapshot == null)
            return task;
        return task.addOnCompleteListener(new OnCompleteListener<T>() {
            @Override
            public void onComplete(Task<T> task) {
                TaskCompletionSource<Result> closed;
                synchronized (SnapshotCoordinator.this) {
                    closed = openSaves.remove(snapshot.getMetadata().getUniqueName());
                }
                if (closed != null)
                    closed.setResult(null);
            }
        });
    }
}
