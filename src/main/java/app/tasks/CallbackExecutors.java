/*
 * Shared executors for task callbacks. A callback on DEFAULT runs synchronously, inside whatever
 * call triggered it.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * MAIN_THREAD posts to the main looper; DEFAULT runs the runnable at once on the calling thread.
 */
public final class CallbackExecutors {

    public static final Executor MAIN_THREAD = new MainThreadExecutor();

    public static final Executor DEFAULT = runnable -> runnable.run();

    private CallbackExecutors() {
    }
}
