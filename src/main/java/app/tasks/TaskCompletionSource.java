/*
 * Producer side of a TaskImpl, which can complete it at most once.
 */
package app.tasks;

import androidx.annotation.NonNull;

public class TaskCompletionSource<TResult> {
    public final TaskImpl task = new TaskImpl<>();

    public TaskCompletionSource(@NonNull TaskLink link) {
        // Wraps this source in nested TaskLinks and subscribes them to the linked task's success
        // on the default executor.
        TaskLink listener = new TaskLink(new TaskLink(this));
        link.task.addOnSuccessListener(CallbackExecutors.DEFAULT, listener);
    }

    public boolean trySetException(@NonNull Exception exc) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(exc, "Exception must not be null");
        // Checking and setting done under the task's lock means only the first caller wins; every
        // later call returns false.
        synchronized (task.lock) {
            if (task.done) {
                return false;
            }
            task.done = true;
            task.exception = exc;
        }
        // Callbacks are drained only after the lock is released.
        task.completionQueue.drain(task);
        return true;
    }

    public TaskCompletionSource() {
    }
}
