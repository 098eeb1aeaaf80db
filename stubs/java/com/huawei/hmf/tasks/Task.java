// Stand-in for Huawei HMS Core (com.huawei.hmf.tasks), which no registry serves. Here: the result
// of an HMS call. The stand-in's tasks are finished when made, so a listener added to one is
// called at once.
package com.huawei.hmf.tasks;

public final class Task<TResult> {

    private final Exception exception;

    private Task(Exception exception) {
        this.exception = exception;
    }

    /** A finished task that failed with exception. */
    public static <TResult> Task<TResult> failed(Exception exception) {
        return new Task<>(exception);
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** Why the task failed; null when it succeeded. */
    public Exception getException() {
        return exception;
    }
}
