/*
 * Factory for already-failed tasks: forException builds a TaskImpl and sets the given exception on
 * it.
 */
package app.tasks;

import androidx.annotation.NonNull;

public final class Tasks {

    @NonNull
    public static <TResult> Task<TResult> forException(@NonNull Exception exc) {
        TaskImpl<TResult> taskImpl = new TaskImpl<>();
        taskImpl.setException(exc);
        return taskImpl;
    }
}
