/*
 * Queues completion callbacks for a task and runs them later. enqueue adds a callback under the
 * lock and creates the deque on first use. drain claims the draining flag, then polls one callback
 * at a time under the lock and runs it outside the lock, so a callback can enqueue more without
 * deadlock. A concurrent second drain returns at once, and the running loop still picks up
 * anything added meanwhile.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class CompletionQueue {
    public final Object lock = new Object();

    @GuardedBy("lock")
    public Queue pendingListeners;

    @GuardedBy("lock")
    public boolean draining;

    // Runs queued callbacks outside the lock; only one drain runs at a time.
    public final void drain(@NonNull Task task) {
        OnCompleteCallback onCompleteCallback;
        synchronized (lock) {
            // A null queue means nothing has been enqueued yet.
            if (pendingListeners != null && !draining) {
                draining = true;
            } else {
                return;
            }
        }
        while (true) {
            synchronized (lock) {
                onCompleteCallback = (OnCompleteCallback) pendingListeners.poll();
                if (onCompleteCallback == null) {
                    draining = false;
                    return;
                }
            }
            onCompleteCallback.onComplete(task);
        }
    }

    public final void enqueue(@NonNull OnCompleteCallback onCompleteCallback) {
        synchronized (lock) {
            if (pendingListeners == null) {
                pendingListeners = new ArrayDeque<>();
            }
            pendingListeners.add(onCompleteCallback);
        }
    }
}
