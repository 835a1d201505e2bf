// Stand-in for Play Services' OnCompleteListener: called (on the main thread) when a Task completes.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
