/*
 * Callback interface with a single no-argument method for cancellation.
 */
package app.tasks;

/**
 * Called once the task is cancelled; it receives nothing.
 */
public interface OnCanceledListener {

    void onCanceled();
}
