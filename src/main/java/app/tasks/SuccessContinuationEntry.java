/*
 * Links a completed task to the task its continuation returns. onComplete posts the completed task
 * to the executor through DispatchRunnable. The entry then serves as the success, failure and
 * cancel listener that forwards each outcome into task.
 */
package app.tasks;

import androidx.annotation.NonNull;

import transport.dispatch.DispatchRunnable;

import java.util.concurrent.Executor;

/**
 * Runs the continuation once its task completes, and then completes task as the next task
 * completes: with its result, its exception or a cancellation.
 */
public final class SuccessContinuationEntry<TResult, TContinuationResult> implements OnCompleteCallback, OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener {

    public final Executor executor;
    public final SuccessContinuation<TResult, TContinuationResult> continuation;
    public final TaskImpl<TContinuationResult> task;

    public SuccessContinuationEntry(@NonNull Executor executor, @NonNull SuccessContinuation<TResult, TContinuationResult> continuation, @NonNull TaskImpl<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void onComplete(@NonNull Task completedTask) {
        // Posted for every outcome: the continuation is called only when getResult returns, and a
        // failure or cancellation thrown by getResult fails or cancels task instead.
        executor.execute(new DispatchRunnable(this, completedTask));
    }

    @Override
    public final void onSuccess(TContinuationResult tresult) {
        // setResult throws IllegalStateException if task has already completed, so each outcome
        // must reach task only once.
        task.setResult(tresult);
    }

    @Override
    public final void onFailure(@NonNull Exception exception) {
        // Like setResult, this throws when task is already complete.
        task.setException(exception);
    }

    @Override
    public final void onCanceled() {
        // Unlike the two above, cancelling an already completed task is ignored, because cancel
        // just returns false.
        task.cancel();
    }
}
