/*
 * Tests several runnables and an executor. DispatchRunnable with different argument pairs delivers
 * an event, drains cleanup references and shuts down a model loader. SequentialExecutor runs tasks
 * one at a time in submission order, even when an earlier task throws.
 */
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
        EventSubscriber subscriber = got::add;
        PublishedEvent event = new PublishedEvent();
        // Running hands the event to the entry's subscriber once.
        new DispatchRunnable(Map.entry(subscriber, 1), event).run();
        assertEquals(List.of(event), got);
    }

    /**
     * The timeout fails the test if the run keeps waiting on the queue.
     */
    @Test(timeout = 5000)
    public void cleanupsRunUntilSetEmpty() {
        ReferenceQueue<Object> queue = new ReferenceQueue<>();
        Set<CleanupReference> references = ConcurrentHashMap.newKeySet();
        AtomicInteger cleanups = new AtomicInteger();
        // enqueue puts the reference on the queue at once, without waiting for garbage collection.
        new CleanupReference(new Object(), queue, references, cleanups::incrementAndGet).enqueue();
        new CleanupReference(new Object(), queue, references, cleanups::incrementAndGet).enqueue();
        // Each queued reference's cleanup runs and it leaves the set; the run returns once the set
        // is empty.
        new DispatchRunnable(queue, references).run();
        assertEquals(2, cleanups.get());
        assertTrue(references.isEmpty());
    }

    @Test
    public void loaderReleasedOnLastShutdownOnly() {
        ModelLoader.released = false;
        ModelLoader loader = new ModelLoader();
        // Two holders: the first shutdown only counts down, the second releases.
        loader.refCount.set(2);
        loader.initialized.set(true);
        ComponentCache.entries.put(1, 1);
        LoaderCache.entries.put(1, 1);
        TaskCompletionSource<Void> shutdown = new TaskCompletionSource<>();
        new DispatchRunnable(loader, shutdown).run();
        // Both caches are cleared and the shutdown task completes even on the first shutdown.
        assertTrue(shutdown.task.isComplete() && ComponentCache.entries.isEmpty() && LoaderCache.entries.isEmpty());
        // Not released yet: no synchronizer permit is free and initialized stays true.
        assertFalse(ModelLoader.released || loader.synchronizer.tryAcquire() || !loader.initialized.get());
        shutdown = new TaskCompletionSource<>();
        new DispatchRunnable(loader, shutdown).run();
        // The second shutdown reaches zero, so released is set and a permit is free again.
        assertTrue(shutdown.task.isComplete() && ModelLoader.released && loader.synchronizer.tryAcquire());
        assertFalse(loader.initialized.get());
    }

    @Test
    public void sequentialRunsOneAtATimeInOrder() throws Exception {
        // Four pool threads could run tasks side by side, yet the sequential executor must allow
        // no overlap.
        ExecutorService pool = Executors.newFixedThreadPool(4);
        SequentialExecutor executor = new SequentialExecutor(pool);
        AtomicInteger running = new AtomicInteger(), overlaps = new AtomicInteger();
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(300);
        for (int i = 0; i < 300; i++) {
            int index = i;
            executor.execute(() -> {
                // A task that finds another one running counts an overlap.
                if (running.incrementAndGet() != 1) overlaps.incrementAndGet();
                order.add(index);
                running.decrementAndGet();
                done.countDown();
            });
        }
        assertTrue(done.await(10, TimeUnit.SECONDS));
        pool.shutdown();
        assertEquals(0, overlaps.get());
        // The order must match the submission index exactly.
        for (int i = 0; i < 300; i++) assertEquals(i, (int) order.get(i));
    }

    @Test
    public void failingTaskDoesNotStallNext() {
        List<Runnable> handed = new ArrayList<>();
        // The delegate only stores what it is handed, so the test runs each handed runnable
        // itself.
        SequentialExecutor executor = new SequentialExecutor(handed::add);
        boolean[] ran = {false};
        executor.execute(() -> { throw new ArithmeticException(); });
        executor.execute(() -> ran[0] = true);
        // While the first task is pending, the second is held back rather than handed on.
        assertEquals(1, handed.size());
        // The first task's exception reaches whoever runs it.
        assertThrows(ArithmeticException.class, handed.get(0)::run);
        // Even so, the executor has handed on the next task.
        handed.get(1).run();
        assertTrue(ran[0]);
    }
}
