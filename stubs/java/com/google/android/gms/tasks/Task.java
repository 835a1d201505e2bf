// Stand-in for Play Services' Task: the result of an asynchronous operation.
// Implementations (e.g. FirebaseAuth's) decide when and where listeners run.
package com.google.android.gms.tasks;

public abstract class Task<T> {

    /** Calls the listener on the main thread once the task is complete; returns this task. */
    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);

    public abstract boolean isSuccessful();
}
