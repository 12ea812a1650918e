package app.tasks;

import androidx.annotation.NonNull;

/**
 * Completion here is first-wins: once done is set, later attempts change nothing.
 */
public class TaskCompletionSource<TResult> {
    public final TaskImpl task = new TaskImpl<>();

    public TaskCompletionSource(@NonNull TaskLink link) {
        TaskLink sourceLink = new TaskLink(this);
        TaskImpl linkedTask = (TaskImpl) link.task;
        TaskLink listener = new TaskLink(sourceLink);
        // Listens for success of the linked task on the default executor; this source's own task
        // is not completed here.
        linkedTask.addOnSuccessListener(CallbackExecutors.DEFAULT, listener);
    }

    public boolean trySetException(@NonNull Exception exc) {
        TaskImpl taskImpl = task;
        // A null exception throws here, before any state changes.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(exc, "Exception must not be null");
        synchronized (taskImpl.lock) {
            if (taskImpl.done) {
                return false;
            }
            taskImpl.done = true;
            taskImpl.exception = exc;
        }
        // Runs after the lock is released, so callbacks never run while holding it.
        taskImpl.completionQueue.drain(taskImpl);
        return true;
    }

    public TaskCompletionSource() {
    }
}
