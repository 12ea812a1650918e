package app.tasks;

import androidx.annotation.NonNull;

/**
 * Thrown by getResult of a failed task; the failure is the cause.
 */
public final class TaskExecutionException extends RuntimeException {

    public TaskExecutionException(@NonNull Throwable cause) {
        super(cause);
    }
}
