/*
 * Holds a task and cancels it when it is told of a success. Both constructors copy only a task
 * reference, so every link in a chain built from one source points at that source's task.
 */
package app.tasks;

import androidx.annotation.NonNull;

/**
 * A cancellation link: a source made with a link is cancelled when the link's task succeeds.
 * Made with a source, the link's task is the source's task; made with another link, it shares
 * that link's task. As a success listener it cancels its task.
 */
public final class TaskLink implements OnSuccessListener<Object> {
    public final Task task;

    public TaskLink(@NonNull TaskCompletionSource source) {
        task = source.task;
    }

    public TaskLink(@NonNull TaskLink link) {
        task = link.task;
    }

    @Override
    public final void onSuccess(Object object) {
        // A task that has already completed stays as it is.
        ((TaskImpl) task).cancel();
    }
}
