/*
 * Serializes tasks on top of any executor. execute wraps each command so that its end clears
 * handedOver, queues it, and calls scheduleNext, which passes at most one task at a time to the
 * backing executor through DispatchRunnable. The queue object doubles as the lock for both the
 * deque and handedOver.
 */
package common;

import androidx.annotation.NonNull;

import transport.dispatch.DispatchRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs its tasks one at a time, in the order given, on the backing executor. A task is handed over
 * only when the previous one has finished and its worker has cleared activeThread.
 */
public final class SequentialExecutor implements Executor {
    public final Executor executor;

    /** The thread running a task of this executor, or null. */
    public final AtomicReference<Thread> activeThread = new AtomicReference<>();

    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    // Set from hand-over until the task ends, covering the time before its worker sets activeThread.
    private boolean handedOver;

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(@NonNull Runnable command) {
        synchronized (queue) {
            queue.add(() -> {
                try {
                    // The finally block clears handedOver even when command throws, so a failing
                    // task does not make later scheduleNext calls refuse.
                    command.run();
                } finally {
                    synchronized (queue) {
                        handedOver = false;
                    }
                }
            });
        }
        // Called after the lock is released; a task that cannot start now stays queued.
        scheduleNext();
    }

    /**
     * Hands the next task over when none is running. The worker calls this again after clearing
     * activeThread, so a task refused here for a still-set activeThread is picked up then.
     */
    public void scheduleNext() {
        Runnable next;
        synchronized (queue) {
            // Example: with A running, execute(B) queues B and returns here; B starts on a later
            // scheduleNext, after A's finally has run and activeThread is clear.
            if (handedOver || activeThread.get() != null) {
                return;
            }
            next = queue.poll();
            if (next == null) {
                return;
            }
            // Set under the lock before the hand-over, so two concurrent calls never both pass a
            // task to the executor.
            handedOver = true;
        }
        // Handed over outside the lock, so other threads can keep queuing while this task is
        // handed over, or even while it runs on a direct executor.
        executor.execute(new DispatchRunnable(this, next));
    }
}
