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
    final List<Object> log = new ArrayList<>();
    final Exception e1 = new Exception("a"), e2 = new Exception("b");

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void listen(TaskImpl t) {
        t.addOnSuccessListener(CallbackExecutors.DEFAULT, r -> log.add("s" + r));
        t.addOnFailureListener(e -> log.add(e));
        t.completionQueue.enqueue(new OnCompleteRunnableDispatcher(CallbackExecutors.DEFAULT, new CancelListener(() -> log.add("c"))));
    }

    @Test
    public void listenersRunOnTheirExecutors() {
        TaskImpl<String> t = new TaskCompletionSource<String>().task;
        t.addOnSuccessListener(CallbackExecutors.MAIN_THREAD, r -> log.add("main " + r));
        t.completionQueue.enqueue(new OnCompleteDispatcher(CallbackExecutors.DEFAULT, x -> log.add("done " + x.getResult())));
        t.setResult("x");
        assertEquals(List.of("done x"), log);
        idle();
        assertEquals(List.of("done x", "main x"), log);
        Tasks.forException(e1).addOnFailureListener(e -> log.add(e));
        assertEquals(2, log.size());
        idle();
        assertSame(e1, log.get(2));
    }

    @Test
    public void firstCompletionWinsAndFailureReachesOnlyFailureListeners() {
        TaskCompletionSource<String> s = new TaskCompletionSource<>();
        listen(s.task);
        assertTrue(s.trySetException(e1));
        assertFalse(s.trySetException(e2));
        assertFalse(s.task.cancel());
        assertThrows(IllegalStateException.class, () -> s.task.setResult("y"));
        idle();
        assertEquals(List.of(e1), log);
        assertSame(e1, assertThrows(TaskExecutionException.class, s.task::getResult).getCause());
    }

    @Test
    public void cancelReachesOnlyCancelListenersAndNullListenersDrop() {
        TaskImpl<String> t = new TaskImpl<>();
        listen(t);
        assertTrue(t.cancel());
        idle();
        assertEquals(List.of("c"), log);
        assertThrows(CancellationException.class, t::getResult);
        TaskImpl<String> u = new TaskImpl<>();
        OnCompleteDispatcher d = new OnCompleteDispatcher(CallbackExecutors.DEFAULT, x -> log.add("d"));
        SuccessListenerEntry se = new SuccessListenerEntry(CallbackExecutors.MAIN_THREAD, x -> log.add("s"));
        u.completionQueue.enqueue(d);
        u.completionQueue.enqueue(se);
        d.listener = null;
        u.setResult("z");
        se.listener = null;
        idle();
        assertEquals(List.of("c"), log);
    }

    @Test
    public void linkSuccessCancelsSource() {
        TaskCompletionSource<Void> token = new TaskCompletionSource<>();
        TaskCompletionSource<String> s = new TaskCompletionSource<>(new TaskLink(token));
        listen(s.task);
        token.task.setResult(null);
        assertTrue(s.task.cancelled);
        assertEquals(List.of("c"), log);
    }

    TaskImpl<String> then(Task<String> a, SuccessContinuation<String, String> c) {
        TaskImpl<String> dep = new TaskImpl<>();
        ((TaskImpl<String>) a).completionQueue.enqueue(new SuccessContinuationEntry<>(CallbackExecutors.DEFAULT, c, dep));
        ((TaskImpl<String>) a).flushListeners();
        return dep;
    }

    @Test
    public void continuationCompletesFailsOrCancelsItsTask() throws Exception {
        TaskImpl<String> a = new TaskImpl<>(), next = new TaskImpl<>();
        TaskImpl<String> dep = then(a, r -> { log.add(r); return next; });
        a.setResult("a");
        assertFalse(dep.isComplete());
        next.setResult("b");
        assertEquals("b", dep.getResult());
        assertSame(e1, then(Tasks.forException(e1), r -> next).getException());
        IOException io = new IOException();
        assertSame(io, then(a, r -> { throw io; }).getException());
        assertSame(e2, then(a, r -> Tasks.forException(e2)).getException());
        TaskImpl<String> c = new TaskImpl<>();
        c.cancel();
        assertTrue(then(c, r -> next).cancelled);
        assertTrue(then(a, r -> c).cancelled);
        assertEquals(List.of("a"), log);
    }

    @Test
    public void callableOutcomeCompletesSource() {
        MlKitTaskException m = new MlKitTaskException("m", 2, null);
        RuntimeException plain = new RuntimeException();
        TaskCompletionSource<Object> a = new TaskCompletionSource<>(), b = new TaskCompletionSource<>(), c = new TaskCompletionSource<>();
        new DispatchRunnable(() -> "v", a).run();
        new DispatchRunnable(() -> { throw m; }, b).run();
        new DispatchRunnable(() -> { throw plain; }, c).run();
        assertEquals("v", a.task.getResult());
        assertSame(m, b.task.getException());
        MlKitTaskException w = (MlKitTaskException) c.task.getException();
        assertEquals(13, w.code);
        assertSame(plain, w.getCause());
    }
}
