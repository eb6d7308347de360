// Stand-in for Firebase (the task FirebaseInstanceId.getInstanceId() returns): a finished result
// whose listeners are called on the main thread, as Firebase's are.
package com.google.firebase.iid;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    public interface OnCompleteListener<T> {
        void onComplete(Task<T> task);
    }

    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    static <T> Task<T> succeeded(T result) {
        return new Task<>(result, null);
    }

    static <T> Task<T> failed(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        // On a failed task this returns null, whereas Firebase's Task.getResult throws a
        // RuntimeExecutionException.
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
