/*
 * Immutable holder for one non-null OnCanceledListener; it has no behaviour of its own.
 */
package app.tasks;

import androidx.annotation.NonNull;

/**
 * Holds the listener that CompleteRunnable calls for a cancelled task.
 */
public final class CancelListener {
    public final OnCanceledListener target;

    public CancelListener(@NonNull OnCanceledListener target) {
        this.target = target;
    }
}
