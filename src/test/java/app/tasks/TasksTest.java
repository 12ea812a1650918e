/*
 * Tests the task machinery: a TaskImpl completes once, with a result, an exception or
 * cancellation, and its queued entries then run on their executors. Entries on
 * CallbackExecutors.DEFAULT run during completion, while MAIN_THREAD ones wait until the main
 * looper is idled, so assertions around idle separate the two. Continuations chain a dependent
 * task to a first one, and DispatchRunnable with a callable and a source completes the source from
 * the callable's outcome.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import mlkit.MlKitTaskException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import transport.dispatch.DispatchRunnable;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * Shared record of what each listener saw, in the order the listeners ran.
     */
    final List<Object> log = new ArrayList<>();
    final Exception firstFailure = new Exception("first"), secondFailure = new Exception("second");

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Attaches one success, one failure and one cancel listener, so a test can see which kind an
     * outcome reaches.
     */
    void listen(TaskImpl task) {
        task.addOnSuccessListener(CallbackExecutors.DEFAULT, result -> log.add("success " + result));
        // With no executor given, the listener waits for the main looper, as the forException
        // check below shows.
        task.addOnFailureListener(exception -> log.add(exception));
        task.completionQueue.enqueue(new OnCompleteRunnableDispatcher(CallbackExecutors.DEFAULT, new CancelListener(() -> log.add("cancelled"))));
    }

    @Test
    public void listenersRunOnTheirExecutors() {
        TaskImpl<String> task = new TaskCompletionSource<String>().task;
        // A MAIN_THREAD listener does not run until idle.
        task.addOnSuccessListener(CallbackExecutors.MAIN_THREAD, result -> log.add("main " + result));
        task.completionQueue.enqueue(new OnCompleteDispatcher(CallbackExecutors.DEFAULT, done -> log.add("done " + done.getResult())));
        task.setResult("x");
        // Only the DEFAULT entry has run so far.
        assertEquals(List.of("done x"), log);
        idle();
        assertEquals(List.of("done x", "main x"), log);
        // Adding a listener to a task that has already failed still delivers, but only after idle.
        Tasks.forException(firstFailure).addOnFailureListener(exception -> log.add(exception));
        assertEquals(2, log.size());
        idle();
        assertSame(firstFailure, log.get(2));
    }

    @Test
    public void firstCompletionWinsAndFailureReachesOnlyFailureListeners() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        listen(source.task);
        // The first completion returns true; every later attempt, of any kind, loses.
        assertTrue(source.trySetException(firstFailure));
        assertFalse(source.trySetException(secondFailure));
        assertFalse(source.task.cancel());
        // setResult, unlike the try form, throws on a task that is already complete.
        assertThrows(IllegalStateException.class, () -> source.task.setResult("y"));
        idle();
        assertEquals(List.of(firstFailure), log);
        // getResult wraps the failure in TaskExecutionException, with the original as cause.
        assertSame(firstFailure, assertThrows(TaskExecutionException.class, source.task::getResult).getCause());
    }

    @Test
    public void cancelReachesOnlyCancelListenersAndNullListenersDrop() {
        TaskImpl<String> task = new TaskImpl<>();
        listen(task);
        // Cancelling an incomplete task succeeds, and only the cancel listener runs.
        assertTrue(task.cancel());
        idle();
        assertEquals(List.of("cancelled"), log);
        assertThrows(CancellationException.class, task::getResult);
        TaskImpl<String> succeeding = new TaskImpl<>();
        OnCompleteDispatcher completeDispatcher = new OnCompleteDispatcher(CallbackExecutors.DEFAULT, done -> log.add("done"));
        SuccessListenerEntry successEntry = new SuccessListenerEntry(CallbackExecutors.MAIN_THREAD, result -> log.add("success"));
        succeeding.completionQueue.enqueue(completeDispatcher);
        succeeding.completionQueue.enqueue(successEntry);
        // Clearing listener before completion drops the DEFAULT callback.
        completeDispatcher.listener = null;
        succeeding.setResult("z");
        // Clearing it after completion but before idle still drops the MAIN_THREAD callback, so
        // the field is read when the posted work runs, not when it is posted.
        successEntry.listener = null;
        idle();
        // The log is unchanged: neither cleared listener ran.
        assertEquals(List.of("cancelled"), log);
    }

    @Test
    public void linkSuccessCancelsSource() {
        TaskCompletionSource<Void> token = new TaskCompletionSource<>();
        // The source is tied to token through TaskLink.
        TaskCompletionSource<String> source = new TaskCompletionSource<>(new TaskLink(token));
        listen(source.task);
        // Token succeeds with null, yet the source ends cancelled and only the cancel listener
        // runs.
        token.task.setResult(null);
        assertTrue(source.task.cancelled);
        assertEquals(List.of("cancelled"), log);
    }

    /**
     * Queues a success continuation from first into a new dependent task, then flushes so a first
     * that is already complete is handled at once.
     */
    TaskImpl<String> then(Task<String> first, SuccessContinuation<String, String> continuation) {
        TaskImpl<String> dependent = new TaskImpl<>();
        ((TaskImpl<String>) first).completionQueue.enqueue(new SuccessContinuationEntry<>(CallbackExecutors.DEFAULT, continuation, dependent));
        ((TaskImpl<String>) first).flushListeners();
        return dependent;
    }

    /**
     * Any outcome of the first task or the continuation is passed on to the dependent task.
     */
    @Test
    public void continuationCompletesFailsOrCancelsItsTask() throws Exception {
        TaskImpl<String> first = new TaskImpl<>(), next = new TaskImpl<>();
        TaskImpl<String> dependent = then(first, result -> { log.add(result); return next; });
        // The continuation returns next, so dependent waits for next rather than finishing with a.
        first.setResult("a");
        assertFalse(dependent.isComplete());
        next.setResult("b");
        assertEquals("b", dependent.getResult());
        // A failed first fails the dependent with the same exception.
        assertSame(firstFailure, then(Tasks.forException(firstFailure), result -> next).getException());
        IOException ioException = new IOException();
        // An exception thrown inside the continuation becomes the dependent's exception.
        assertSame(ioException, then(first, result -> { throw ioException; }).getException());
        // A failed task returned by the continuation passes its exception through.
        assertSame(secondFailure, then(first, result -> Tasks.forException(secondFailure)).getException());
        TaskImpl<String> cancelled = new TaskImpl<>();
        cancelled.cancel();
        // Cancellation on either side, in the first task or in the returned one, cancels the
        // dependent.
        assertTrue(then(cancelled, result -> next).cancelled);
        assertTrue(then(first, result -> cancelled).cancelled);
        // Only the first continuation logs, so the log holds just a.
        assertEquals(List.of("a"), log);
    }

    @Test
    public void callableOutcomeCompletesSource() {
        MlKitTaskException mlKitException = new MlKitTaskException("m", 2, null);
        RuntimeException plain = new RuntimeException();
        TaskCompletionSource<Object> succeeding = new TaskCompletionSource<>(),
                failingWithMlKit = new TaskCompletionSource<>(), failingPlain = new TaskCompletionSource<>();
        // Each run calls the callable and completes its source from the returned value or the
        // thrown exception.
        new DispatchRunnable(() -> "v", succeeding).run();
        new DispatchRunnable(() -> { throw mlKitException; }, failingWithMlKit).run();
        new DispatchRunnable(() -> { throw plain; }, failingPlain).run();
        assertEquals("v", succeeding.task.getResult());
        // An MlKitTaskException is passed through as it is.
        assertSame(mlKitException, failingWithMlKit.task.getException());
        // Any other exception is wrapped in an MlKitTaskException with code 13 and the original as
        // cause.
        MlKitTaskException wrapped = (MlKitTaskException) failingPlain.task.getException();
        assertEquals(13, wrapped.code);
        assertSame(plain, wrapped.getCause());
    }
}
