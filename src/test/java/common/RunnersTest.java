package common;

import static org.junit.Assert.*;

import app.tasks.TaskCompletionSource;
import cache.ComponentCache;
import cache.LoaderCache;
import events.EventSubscriber;
import events.PublishedEvent;
import java.lang.ref.ReferenceQueue;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import loader.ModelLoader;
import org.junit.Test;
import transport.dispatch.DispatchRunnable;

public class RunnersTest {
    @Test
    public void eventReachesSubscriber() {
        List<PublishedEvent> got = new ArrayList<>();
        EventSubscriber s = got::add;
        PublishedEvent e = new PublishedEvent();
        new DispatchRunnable(Map.entry(s, 1), e).run();
        assertEquals(List.of(e), got);
    }

    @Test(timeout = 5000)
    public void cleanupsRunUntilSetEmpty() {
        ReferenceQueue<Object> q = new ReferenceQueue<>();
        Set<CleanupReference> set = ConcurrentHashMap.newKeySet();
        AtomicInteger n = new AtomicInteger();
        new CleanupReference(new Object(), q, set, n::incrementAndGet).enqueue();
        new CleanupReference(new Object(), q, set, n::incrementAndGet).enqueue();
        new DispatchRunnable(q, set).run();
        assertEquals(2, n.get());
        assertTrue(set.isEmpty());
    }

    @Test
    public void loaderReleasedOnLastShutdownOnly() {
        ModelLoader.released = false;
        ModelLoader m = new ModelLoader();
        m.refCount.set(2);
        m.initialized.set(true);
        ComponentCache.entries.put(1, 1);
        LoaderCache.entries.put(1, 1);
        TaskCompletionSource<Void> s = new TaskCompletionSource<>();
        new DispatchRunnable(m, s).run();
        assertTrue(s.task.isComplete() && ComponentCache.entries.isEmpty() && LoaderCache.entries.isEmpty());
        assertFalse(ModelLoader.released || m.synchronizer.tryAcquire() || !m.initialized.get());
        s = new TaskCompletionSource<>();
        new DispatchRunnable(m, s).run();
        assertTrue(s.task.isComplete() && ModelLoader.released && m.synchronizer.tryAcquire());
        assertFalse(m.initialized.get());
    }

    @Test
    public void sequentialRunsOneAtATimeInOrder() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        SequentialExecutor se = new SequentialExecutor(pool);
        AtomicInteger running = new AtomicInteger(), overlaps = new AtomicInteger();
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(300);
        for (int i = 0; i < 300; i++) {
            int k = i;
            se.execute(() -> {
                if (running.incrementAndGet() != 1) overlaps.incrementAndGet();
                order.add(k);
                running.decrementAndGet();
                done.countDown();
            });
        }
        assertTrue(done.await(10, TimeUnit.SECONDS));
        pool.shutdown();
        assertEquals(0, overlaps.get());
        for (int i = 0; i < 300; i++) assertEquals(i, (int) order.get(i));
    }

    @Test
    public void failingTaskDoesNotStallNext() {
        List<Runnable> handed = new ArrayList<>();
        SequentialExecutor se = new SequentialExecutor(handed::add);
        boolean[] ran = {false};
        se.execute(() -> { throw new ArithmeticException(); });
        se.execute(() -> ran[0] = true);
        assertEquals(1, handed.size());
        assertThrows(ArithmeticException.class, handed.get(0)::run);
        handed.get(1).run();
        assertTrue(ran[0]);
    }
}
