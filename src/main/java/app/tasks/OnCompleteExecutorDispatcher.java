/*
 * Failure-path dispatcher: it holds an OnFailureListener and hands a failed task to its executor
 * as a DispatchRunnable.
 */
package app.tasks;

import androidx.annotation.NonNull;

import transport.dispatch.DispatchRunnable;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class OnCompleteExecutorDispatcher implements OnCompleteCallback {

    public final Executor executor;
    public final Object lock = new Object();

    @GuardedBy("lock")
    @Nullable
    public OnFailureListener listener;

    public OnCompleteExecutorDispatcher(@NonNull Executor executor, @NonNull OnFailureListener onFailureListener) {
        this.executor = executor;
        listener = onFailureListener;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // Only failed tasks that were not cancelled reach the failure listener.
        if (task.getException() == null || ((TaskImpl) task).cancelled) {
            // A successful task has a null exception, so it returns here before any cast to
            // TaskImpl.
            return;
        }
        // A cleared listener stops dispatch; the check runs under the lock, but execute runs
        // outside it.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new DispatchRunnable(this, task));
    }
}
