/*
 * Chaining step whose returned task is annotated non-null and is the task the chained work
 * follows.
 */
package app.tasks;

import androidx.annotation.NonNull;

/**
 * Turns the result of a succeeded task into the next task; it may throw any exception.
 */
public interface SuccessContinuation<TResult, TContinuationResult> {

    @NonNull
    Task<TContinuationResult> then(TResult tresult) throws Exception;
}
