/*
 * Packs one of several deferred actions into a single Runnable: each constructor stores a fixed
 * taskType code and two operands in receiver and argument, and run() switches on the code and
 * casts the operands back to the types that constructor took. The actions are finishing a
 * scheduled job, delivering a listener state, ending a sign-in exchange, and delivering task
 * completion, failure and success callbacks. They also cover chaining a success continuation,
 * filling deferred or lazy-set providers, handing an event to a subscriber, draining a reference
 * queue, completing a task from a Callable, releasing a reference-counted loader and running one
 * step of a sequential executor. Because the operands are stored as Object, any mismatch between
 * the code and the operand types only shows up as a ClassCastException inside run().
 */
package transport.dispatch;

import cache.LoaderCache;
import cache.ComponentCache;

import signin.SignInFlow;
import app.client.SignInClientListener;

import app.tasks.OnCompleteDispatcher;
import app.tasks.OnCompleteExecutorDispatcher;
import app.tasks.TaskImpl;
import app.tasks.SuccessListenerEntry;

import dependency.graph.DeferredProvider;
import dependency.graph.DefaultDeferredHandler;
import dependency.graph.EmptyProvider;
import dependency.graph.LazySetProvider;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import app.tasks.OnCompleteRunnableDispatcher;
import app.tasks.CancelListener;
import app.tasks.OnCompleteListener;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.tasks.SuccessContinuationEntry;
import app.tasks.TaskExecutionException;
import app.tasks.CallbackExecutors;

import common.CleanupReference;
import common.RefCountedLoader;
import common.SequentialExecutor;
import events.EventSubscriber;
import events.PublishedEvent;
import inject.DeferredHandler;
import inject.Provider;
import listeners.StateListener;
import loader.ModelLoader;
import mlkit.MlKitTaskException;
import notifiers.StateNotifier;

/**
 * Instances hold only final fields, so each one performs the same action every time it runs. The
 * pairing of taskType with the operand types is set only by the constructors.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(): codes 0, 1 and 3 through 13 have their own cases, while 14 and
     * any other value fall to the default branch, which treats the operands as a
     * SequentialExecutor and a Runnable.
     */
    public final int taskType;
    public final Object receiver;
    public final Object argument;

    /**
     * Code 0: run() reports the job as finished to the service, passing false so that the
     * scheduler does not reschedule it.
     */
    public DispatchRunnable(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters) {
        this.taskType = 0;
        this.receiver = jobInfoSchedulerService;
        this.argument = jobParameters;
    }

    /**
     * Type 1: the held listener is notified of the notifier's state.
     */
    public DispatchRunnable(com.google.android.gms.common.api.internal.O000oOo000_2 listenerHolder, com.google.android.gms.common.api.internal.O000oOo000_2.O000Oo0O0Oo00_2 notifier) {
        this.taskType = 1;
        this.receiver = listenerHolder;
        this.argument = notifier;
    }

    /**
     * Code 3: the sign-in flow goes into argument and the response into receiver, which is the
     * reverse of the order used by codes 0, 1 and 8 to 14. Codes 4 to 7 reverse it in the same
     * way.
     */
    public DispatchRunnable(SignInFlow signInFlow, zak signInResponse) {
        this.taskType = 3;
        this.argument = signInFlow;
        this.receiver = signInResponse;
    }

    /**
     * Code 4: run() passes the task to the entry's OnCompleteListener while holding the entry's
     * lock.
     */
    public DispatchRunnable(OnCompleteDispatcher completeListenerEntry, Task task) {
        this.taskType = 4;
        this.argument = completeListenerEntry;
        this.receiver = task;
    }

    /**
     * Code 5: the entry carries an OnFailureListener, and run() passes it the task's exception.
     */
    public DispatchRunnable(OnCompleteExecutorDispatcher failureListenerEntry, Task task) {
        this.taskType = 5;
        this.argument = failureListenerEntry;
        this.receiver = task;
    }

    /**
     * Code 6: run() passes the task's result to the entry's OnSuccessListener while holding the
     * entry's lock.
     */
    public DispatchRunnable(SuccessListenerEntry successListenerEntry, Task task) {
        this.taskType = 6;
        this.argument = successListenerEntry;
        this.receiver = task;
    }

    /**
     * Type 7: the continuation runs on the task's result.
     */
    public DispatchRunnable(SuccessContinuationEntry successContinuationEntry, Task task) {
        this.taskType = 7;
        this.argument = successContinuationEntry;
        this.receiver = task;
    }

    /**
     * Code 8: fills the deferred provider with the given provider, and this is allowed only once
     * per deferred provider.
     */
    public DispatchRunnable(DeferredProvider deferredProvider, Provider provider) {
        this.taskType = 8;
        this.receiver = deferredProvider;
        this.argument = provider;
    }

    /**
     * Code 9: adds the provider to the lazy set through registerCallback().
     */
    public DispatchRunnable(LazySetProvider lazySet, Provider provider) {
        this.taskType = 9;
        this.receiver = lazySet;
        this.argument = provider;
    }

    /**
     * Code 10: the entry's key must be an EventSubscriber. Its value is never read.
     */
    public DispatchRunnable(Map.Entry entry, PublishedEvent event) {
        this.taskType = 10;
        this.receiver = entry;
        this.argument = event;
    }

    /**
     * Code 11: blocks the running thread and runs cleanup actions until the set is empty.
     */
    public DispatchRunnable(ReferenceQueue referenceQueue, Set set) {
        this.taskType = 11;
        this.receiver = referenceQueue;
        this.argument = set;
    }

    /**
     * Code 12: completes the source's task with what the callable returns, or fails it.
     */
    public DispatchRunnable(Callable callable, TaskCompletionSource completionSource) {
        this.taskType = 12;
        this.receiver = callable;
        this.argument = completionSource;
    }

    /**
     * Code 13: drops one reference to the loader through finishShutdown().
     */
    public DispatchRunnable(RefCountedLoader refCountedLoader, TaskCompletionSource completionSource) {
        this.taskType = 13;
        this.receiver = refCountedLoader;
        this.argument = completionSource;
    }

    public DispatchRunnable(SequentialExecutor sequentialExecutor, Runnable runnable) {
        this.taskType = 14;
        this.receiver = sequentialExecutor;
        this.argument = runnable;
    }

    /**
     * While values is still null, the provider is queued in pending unresolved. Once values
     * exists, the provider is resolved at once with get() and only its value is stored. Locking
     * the set makes the null check and the add a single step for any other code that synchronizes
     * on the same object.
     */
    private void registerCallback() {
        LazySetProvider lazySet = (LazySetProvider) this.receiver;
        Provider provider = (Provider) this.argument;
        synchronized (lazySet) {
            if (lazySet.values == null) {
                lazySet.pending.add(provider);
            } else {
                lazySet.values.add(provider.get());
            }
        }
    }

    /**
     * Decrements the reference count. Only when it reaches zero (for example from 1 to 0) is the
     * loader cast to ModelLoader, the static released flag set, the synchronizer released under
     * the loader's lock, and the initialized flag cleared. Whatever the count, both static caches
     * are cleared and the task is completed with null, so a waiter on the task resumes even while
     * other references remain.
     */
    private final void finishShutdown() {
        RefCountedLoader refCountedLoader = (RefCountedLoader) this.receiver;
        TaskCompletionSource completionSource = (TaskCompletionSource) this.argument;
        int count = refCountedLoader.refCount.decrementAndGet();
        // The decremented count is passed to this check as a non-negative condition, so a
        // decrement below zero is caught here.
        com.google.android.gms.common.internal.O0OOooO0oO0_2.O0OOooO0oO0(count >= 0);
        if (count == 0) {
            ModelLoader modelLoader = (ModelLoader) refCountedLoader;
            synchronized (modelLoader) {
                ModelLoader.released = true;
                modelLoader.synchronizer.release();
            }
            refCountedLoader.initialized.set(false);
        }
        ComponentCache.entries.clear();
        LoaderCache.entries.clear();
        completionSource.task.setResult(null);
    }

    @Override
    public void run() {
        switch (this.taskType) {
            case 0:
                JobService jobService = (JobInfoSchedulerService) this.receiver;
                JobParameters jobParameters = (JobParameters) this.argument;
                jobService.jobFinished(jobParameters, false);
                return;
            case 1:
                com.google.android.gms.common.api.internal.O000oOo000_2 listenerHolder = (com.google.android.gms.common.api.internal.O000oOo000_2) this.receiver;
                com.google.android.gms.common.api.internal.O000oOo000_2.O000Oo0O0Oo00_2 notifier = (com.google.android.gms.common.api.internal.O000oOo000_2.O000Oo0O0Oo00_2) this.argument;
                // With no listener held, the notifier is only null-checked and nothing is
                // delivered.
                Object listener = listenerHolder.Ooo000000oO0o_4;
                if (listener == null) {
                    Objects.requireNonNull(notifier);
                } else {
                    try {
                        // The notifier must be a StateNotifier, and its state field is the value
                        // the listener receives.
                        StateNotifier stateNotifier = (StateNotifier) notifier;
                        ((StateListener) listener).onStateChanged(stateNotifier.state);
                    } catch (RuntimeException e) {
                        // A listener's RuntimeException is rethrown unchanged after the same null
                        // check on the notifier.
                        Objects.requireNonNull(notifier);
                        throw e;
                    }
                }
                return;
            case 3:
                SignInFlow signInFlow = (SignInFlow) this.argument;
                zak signInResponse = (zak) this.receiver;
                // The outer result decides the path: if it does not pass the check, the else
                // branch below hands that result straight to the callback.
                ConnectionResult connectionResult = signInResponse.Ooo000000oO0o_4;
                if (connectionResult.Oo00Ooo0Ooo0O()) {
                    zav resolveAccountResponse = signInResponse.Ooo000000oO0o_5;
                    Objects.requireNonNull(resolveAccountResponse, "null reference");
                    ConnectionResult resolveAccountResult = resolveAccountResponse.Ooo000000oO0o_5;
                    // The outer result can succeed while the nested account resolution failed.
                    // That case is logged with a stack trace, reported to the callback as a
                    // failure, and followed by the same client call that ends the case, before
                    // returning early.
                    if (!resolveAccountResult.Oo00Ooo0Ooo0O()) {
                        String failureText = String.valueOf(resolveAccountResult);
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(failureText), new Exception());
                        ((SignInClientListener) signInFlow.callback).handleConnectionFailure(resolveAccountResult);
                        ((com.google.android.gms.common.internal.O000Oo0O0Oo00_2) signInFlow.signInClient).Oo00Ooo0Ooo0O();
                        return;
                    }
                    com.google.android.gms.common.internal.OO0OoO00OOo_2 accountAccessor = resolveAccountResponse.O0OO0oOO0O();
                    Set scopes = signInFlow.scopes;
                    SignInClientListener connection = (SignInClientListener) signInFlow.callback;
                    // A null accessor or a null scope set is reported as a connection failure
                    // built from a fixed result code, rather than thrown.
                    if (accountAccessor != null && scopes != null) {
                        // The client and scopes are stored even when no connection is in progress;
                        // only the client call depends on ready.
                        connection.accountAccessor = accountAccessor;
                        connection.scopes = scopes;
                        if (connection.ready) {
                            connection.client.onAccountResolved(accountAccessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        connection.handleConnectionFailure(new ConnectionResult(4));
                    }
                } else {
                    ((SignInClientListener) signInFlow.callback).handleConnectionFailure(connectionResult);
                }
                ((com.google.android.gms.common.internal.O000Oo0O0Oo00_2) signInFlow.signInClient).Oo00Ooo0Ooo0O();
                return;
            case 4:
                // The listener is read and invoked under the same lock, so the callback runs while
                // the lock is held. A null listener means nothing is delivered.
                synchronized (((OnCompleteDispatcher) this.argument).lock) {
                    OnCompleteListener completeListener = ((OnCompleteDispatcher) this.argument).listener;
                    if (completeListener != null) {
                        completeListener.onComplete((Task) this.receiver);
                    }
                }
                return;
            case 5:
                synchronized (((OnCompleteExecutorDispatcher) this.argument).lock) {
                    OnFailureListener failureListener = ((OnCompleteExecutorDispatcher) this.argument).listener;
                    if (failureListener != null) {
                        // This branch needs a failed task: if getException() returns null, the
                        // check throws NullPointerException with the message "null reference".
                        Exception exception = ((Task) this.receiver).getException();
                        Objects.requireNonNull(exception, "null reference");
                        failureListener.onFailure(exception);
                    }
                }
                return;
            case 6:
                synchronized (((SuccessListenerEntry) this.argument).lock) {
                    OnSuccessListener successListener = ((SuccessListenerEntry) this.argument).listener;
                    if (successListener != null) {
                        successListener.onSuccess(((Task) this.receiver).getResult());
                    }
                }
                return;
            case 7:
                Task nextTask;
                try {
                    // A TaskExecutionException is unwrapped, so the dependent task fails with its
                    // cause when that cause is an Exception and with the wrapper otherwise. A
                    // CancellationException cancels the dependent task. Any other exception fails
                    // it directly. In every one of these cases nothing is chained.
                    nextTask = ((SuccessContinuationEntry) this.argument).continuation.then(((Task) this.receiver).getResult());
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((SuccessContinuationEntry) this.argument).task.trySetException((Exception) e.getCause());
                        return;
                    }
                    ((SuccessContinuationEntry) this.argument).task.trySetException(e);
                    return;
                } catch (CancellationException e) {
                    ((SuccessContinuationEntry) this.argument).task.cancel();
                    return;
                } catch (Exception e) {
                    ((SuccessContinuationEntry) this.argument).task.trySetException(e);
                    return;
                }
                // The returned task is watched on the default callback executor. The entry itself
                // is added as its success listener, and a failure dispatcher and a cancel listener
                // wrapping the entry are queued on its completion queue. Each queueing is followed
                // by flushListeners(), so a task that has already completed delivers at once. The
                // cast requires the continuation to return a TaskImpl.
                Executor executor = CallbackExecutors.DEFAULT;
                nextTask.addOnSuccessListener(executor, (SuccessContinuationEntry) this.argument);
                SuccessContinuationEntry continuationEntry = (SuccessContinuationEntry) this.argument;
                TaskImpl nextTaskImpl = (TaskImpl) nextTask;
                nextTaskImpl.completionQueue.enqueue(new OnCompleteExecutorDispatcher(executor, continuationEntry));
                nextTaskImpl.flushListeners();
                nextTaskImpl.completionQueue.enqueue(new OnCompleteRunnableDispatcher(executor, new CancelListener(continuationEntry)));
                nextTaskImpl.flushListeners();
                return;
            case 8:
                DeferredProvider deferredProvider = (DeferredProvider) this.receiver;
                Provider provider = (Provider) this.argument;
                // A delegate that is still the EmptyProvider singleton marks the provider as
                // unfilled. Once it has been replaced, a second call reaches the throw below.
                if (deferredProvider.delegate == EmptyProvider.INSTANCE) {
                    DeferredHandler handler;
                    // The handler is taken and cleared in the same locked step that installs the
                    // new delegate. Afterwards it is only cast and null-checked, so a null handler
                    // throws NullPointerException after the delegate has already been set.
                    synchronized (deferredProvider) {
                        handler = deferredProvider.handler;
                        deferredProvider.handler = null;
                        deferredProvider.delegate = provider;
                    }
                    Objects.requireNonNull((DefaultDeferredHandler) handler);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 9:
                registerCallback();
                return;
            case 10:
                Map.Entry entry = (Map.Entry) this.receiver;
                PublishedEvent event = (PublishedEvent) this.argument;
                ((EventSubscriber) entry.getKey()).handle(event);
                return;
            case 11:
                ReferenceQueue referenceQueue = (ReferenceQueue) this.receiver;
                Set references = (Set) this.argument;
                // remove() blocks until a reference is enqueued, and the loop ends only once the
                // tracked set is empty. A cleanup action runs only when its reference is still
                // present in its own set and is removed from it, so a reference that has already
                // been taken out is skipped.
                while (!references.isEmpty()) {
                    try {
                        CleanupReference cleanupReference = (CleanupReference) referenceQueue.remove();
                        if (cleanupReference.references.remove(cleanupReference)) {
                            cleanupReference.clear();
                            cleanupReference.cleanupAction.run();
                        }
                    } catch (InterruptedException e) {
                        // keep draining until every tracked reference has been cleaned up
                    }
                }
                return;
            case 12:
                // An MlKitTaskException fails the task as it is. Any other exception is wrapped
                // with a fixed message and code 13 first. Only a normal return reaches setResult,
                // which passes on the callable's value, including null.
                Callable callable = (Callable) this.receiver;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.argument;
                Object value;
                try {
                    value = callable.call();
                } catch (MlKitTaskException e) {
                    completionSource.task.trySetException(e);
                    return;
                } catch (Exception e) {
                    MlKitTaskException wrapped = new MlKitTaskException("Internal error has occurred when executing ML Kit tasks", 13, e);
                    completionSource.task.trySetException(wrapped);
                    return;
                }
                completionSource.task.setResult(value);
                return;
            case 13:
                finishShutdown();
                return;
            default:
                SequentialExecutor sequentialExecutor = (SequentialExecutor) this.receiver;
                Runnable runnable = (Runnable) this.argument;
                // only one worker may run tasks of this executor at a time
                com.google.android.gms.common.internal.O0OOooO0oO0_2.O0OOooO0oO0(sequentialExecutor.activeThread.getAndSet(Thread.currentThread()) == null);
                try {
                    runnable.run();
                } catch (Throwable e) {
                    // After a failing task, the owner is cleared and the next task scheduled
                    // before the error is rethrown, so one failure does not stall the queue. If
                    // that cleanup itself throws, the second error is attached to the first
                    // through a reflective call to addSuppressed, and only the first is rethrown.
                    try {
                        sequentialExecutor.activeThread.set(null);
                        sequentialExecutor.scheduleNext();
                    } catch (Throwable e1) {
                        try {
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(e, e1);
                        } catch (Exception e2) {
                            // addSuppressed is not available; the cleanup failure is dropped
                        }
                    }
                    throw e;
                }
                // The normal path frees the executor and schedules the next task in the same order
                // as the failure path.
                sequentialExecutor.activeThread.set(null);
                sequentialExecutor.scheduleNext();
                return;
        }
    }
}
