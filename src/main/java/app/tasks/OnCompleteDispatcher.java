/*
 * Forwards each task completion to an executor as a DispatchRunnable, provided the completion
 * listener has not been cleared.
 */
package app.tasks;

import androidx.annotation.NonNull;

import transport.dispatch.DispatchRunnable;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class OnCompleteDispatcher implements OnCompleteCallback {

    public final Executor executor;
    public final Object lock = new Object();

    @GuardedBy("lock")
    @Nullable
    public OnCompleteListener listener;

    public OnCompleteDispatcher(@NonNull Executor executor, @NonNull OnCompleteListener onCompleteListener) {
        this.executor = executor;
        listener = onCompleteListener;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // The lock guards only the null check; execute is called outside it, so the executor never
        // runs while this lock is held.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new DispatchRunnable(this, task));
    }
}
