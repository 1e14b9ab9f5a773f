// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * A task that completes once, with a result or an exception. Listeners added before completion
 * run when it completes; listeners added after run at once, on the calling thread.
 */
public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public T getResult() {
        // Play services throws RuntimeExecutionException on failure and IllegalStateException
        // before completion; this stub wraps failures in IllegalStateException and returns null
        // while incomplete.
        if (exception != null)
            throw new IllegalStateException(exception);
        return result;
    }

    public Exception getException() {
        return exception;
    }

    void finish(T result, Exception exception) {
        if (complete)
            throw new IllegalStateException("Task is already complete");
        this.result = result;
        this.exception = exception;
        complete = true;
        // Runs listeners synchronously on the completing thread; Play services calls them on the
        // main thread.
        for (OnCompleteListener<T> l : new ArrayList<>(listeners))
            l.onComplete(this);
        listeners.clear();
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (complete)
            listener.onComplete(this);
        else
            listeners.add(listener);
        return this;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        // Activity is ignored; Play services would remove the listener when the activity stops.
        return addOnCompleteListener(listener);
    }

    public Task<T> addOnSuccessListener(final OnSuccessListener<? super T> listener) {
        return addOnCompleteListener(new OnCompleteListener<T>() {
            @Override
            public void onComplete(Task<T> task) {
                if (task.isSuccessful())
                    listener.onSuccess(task.getResult());
            }
        });
    }

    public Task<T> addOnFailureListener(final OnFailureListener listener) {
        return addOnCompleteListener(new OnCompleteListener<T>() {
            @Override
            public void onComplete(Task<T> task) {
                if (!task.isSuccessful())
                    listener.onFailure(task.getException());
            }
        });
    }

    /** Runs the continuation when this task completes, successful or not, and follows the task it returns. */
    public <R> Task<R> continueWithTask(final Continuation<T, Task<R>> continuation) {
        final TaskCompletionSource<R> next = new TaskCompletionSource<>();
        addOnCompleteListener(new OnCompleteListener<T>() {
            @Override
            public void onComplete(Task<T> task) {
                Task<R> inner;
                try {
                    inner = continuation.then(task);
                } catch (Exception e) {
                    next.setException(e);
                    return;
                }
                inner.addOnCompleteListener(new OnCompleteListener<R>() {
                    @Override
                    public void onComplete(Task<R> t) {
                        if (t.isSuccessful())
                            next.setResult(t.getResult());
                        else
                            next.setException(t.getException());
                    }
                });
            }
        });
        return next.getTask();
    }
}
