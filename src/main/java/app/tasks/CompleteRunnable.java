/*
 * Runnable that takes the dispatcher's lock and calls onCanceled on the current cancel listener's
 * target, but only if a listener is still set.
 */
package app.tasks;

public final class CompleteRunnable implements Runnable {
    public final OnCompleteRunnableDispatcher dispatcher;

    public CompleteRunnable(OnCompleteRunnableDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        synchronized (dispatcher.lock) {
            CancelListener cancelListener = dispatcher.listener;
            if (cancelListener != null) {
                cancelListener.target.onCanceled();
            }
        }
    }
}
