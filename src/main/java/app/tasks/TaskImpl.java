/*
 * A task whose done, result and exception are written under lock, and only once. cancelled is also
 * volatile, so it can be read without the lock. Each setter completes the task and then drains
 * completionQueue after leaving the lock. A listener added later goes into the same queue, and
 * flushListeners drains it at once if the task is already done, so registering before or after
 * completion both lead to a drain.
 */
package app.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/**
 * Completes once, with a result, an exception or a cancellation. Every completion drains the
 * queue after the lock is released; callbacks added to a completed task are drained at once.
 */
public final class TaskImpl<TResult> extends Task<TResult> {
    /**
     * Guards done, result and exception; completionQueue is always drained after this lock has
     * been released.
     */
    public final Object lock = new Object();
    public final CompletionQueue completionQueue = new CompletionQueue();

    @GuardedBy("lock")
    public boolean done;

    /**
     * Written under lock together with done, but volatile so that SuccessListenerEntry can read it
     * without the lock.
     */
    public volatile boolean cancelled;

    @GuardedBy("lock")
    public TResult result;

    @GuardedBy("lock")
    @Nullable
    public Exception exception;

    @NonNull
    @Override
    public final Task<TResult> addOnFailureListener(@NonNull OnFailureListener onFailureListener) {
        // Failure listeners always go through MAIN_THREAD, because this overload takes no
        // executor.
        completionQueue.enqueue(new OnCompleteExecutorDispatcher(CallbackExecutors.MAIN_THREAD, onFailureListener));
        // Drains at once if the task has already completed; otherwise the entry waits for the call
        // that completes the task.
        flushListeners();
        return this;
    }

    @NonNull
    @Override
    public final Task<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> onSuccessListener) {
        completionQueue.enqueue(new SuccessListenerEntry(executor, onSuccessListener));
        flushListeners();
        return this;
    }

    @Nullable
    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * Throws IllegalStateException before completion, CancellationException once cancelled and
     * TaskExecutionException, with the failure as cause, once failed.
     */
    @Override
    public final TResult getResult() {
        synchronized (lock) {
            // done is checked first, then cancellation, then failure; cancel and trySetException
            // each refuse a done task, so at most one of the last two holds.
            if (!done) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (cancelled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            // May be null when setResult was given null.
            return result;
        }
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return done;
        }
    }

    /**
     * Unlike trySetException, setting a completed task throws IllegalStateException.
     */
    public final void setResult(TResult tresult) {
        synchronized (lock) {
            if (done) {
                throw new IllegalStateException("Task is already complete");
            }
            // done and result are written in the same locked block, so any reader that takes the
            // lock sees both or neither.
            done = true;
            result = tresult;
        }
        // Called after the synchronized block, so queued callbacks run without the task lock held.
        completionQueue.drain(this);
    }

    public final void setException(@NonNull Exception exc) {
        // Reuses trySetException and turns its false into an exception.
        if (!trySetException(exc)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /**
     * The first completion wins; later calls return false and leave the stored exception
     * untouched.
     */
    public final boolean trySetException(@NonNull Exception exc) {
        synchronized (lock) {
            if (done) {
                return false;
            }
            done = true;
            exception = exc;
        }
        completionQueue.drain(this);
        return true;
    }

    /**
     * Returns false, changing nothing, when the task has already completed.
     */
    public final boolean cancel() {
        // Example: cancel after setResult returns false, and getResult still returns that result.
        synchronized (lock) {
            if (done) {
                return false;
            }
            done = true;
            cancelled = true;
        }
        completionQueue.drain(this);
        return true;
    }

    /**
     * Runs the queued callbacks, but only once the task has completed.
     */
    public final void flushListeners() {
        // The lock covers only the done check; a task that completes right after this check drains
        // the queue itself in its setter.
        synchronized (lock) {
            if (!done) {
                return;
            }
        }
        completionQueue.drain(this);
    }
}
