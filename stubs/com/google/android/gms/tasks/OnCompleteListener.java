// Stand-in for Google Play services Tasks (not served here): tasks are already complete.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
