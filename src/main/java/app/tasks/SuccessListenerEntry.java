/*
 * Stands between a completed task and a success listener. A failed or cancelled task is dropped,
 * and a succeeded one is posted only while listener is non-null. The lock covers only that null
 * check.
 */
package app.tasks;

import androidx.annotation.NonNull;

import transport.dispatch.DispatchRunnable;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Posts only succeeded tasks to its executor, while the success listener is still set.
 */
public final class SuccessListenerEntry implements OnCompleteCallback {

    public final Executor executor;
    public final Object lock = new Object();

    @GuardedBy("lock")
    @Nullable
    public OnSuccessListener listener;

    public SuccessListenerEntry(@NonNull Executor executor, @NonNull OnSuccessListener onSuccessListener) {
        this.executor = executor;
        listener = onSuccessListener;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // Failed and cancelled tasks never reach the success listener.
        if (task.getException() != null || ((TaskImpl) task).cancelled) {
            return;
        }
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        // Posted outside the lock, so the executor never runs while holding it.
        executor.execute(new DispatchRunnable(this, task));
    }
}
