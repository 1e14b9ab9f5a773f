// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.tasks;

/** Completes the task it hands out. */
public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task.finish(result, null);
    }

    public void setException(Exception e) {
        task.finish(null, e);
    }
}
