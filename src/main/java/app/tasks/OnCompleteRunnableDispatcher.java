/*
 * Cancel-path dispatcher: when a completed task is marked cancelled and a cancel listener is still
 * set, it schedules a CompleteRunnable for this dispatcher on the executor.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class OnCompleteRunnableDispatcher implements OnCompleteCallback {
    public final Executor executor;

    public final Object lock = new Object();

    @GuardedBy("lock")
    @Nullable
    public CancelListener listener;

    public OnCompleteRunnableDispatcher(@NonNull Executor executor, @NonNull CancelListener cancelListener) {
        this.executor = executor;
        listener = cancelListener;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // Only cancelled tasks are handed to the cancel listener.
        if (((TaskImpl) task).cancelled) {
            // The listener is checked here to skip scheduling, and again inside CompleteRunnable,
            // which runs later and may find it cleared.
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new CompleteRunnable(this));
        }
    }
}
