/*
 * Phantom reference that adds itself to the shared references set in its constructor. The code
 * polling queue has to remove it from that set and run cleanupAction, or it stays in the set.
 */
package common;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Runs cleanupAction once its referent has become unreachable. The reference stays in references
 * until it is cleaned up, which keeps it reachable until then.
 */
public final class CleanupReference extends PhantomReference<Object> {
    public final Set<CleanupReference> references;
    public final Runnable cleanupAction;

    public CleanupReference(Object referent, ReferenceQueue<Object> queue,
            Set<CleanupReference> references, Runnable cleanupAction) {
        super(referent, queue);
        this.references = references;
        this.cleanupAction = cleanupAction;
        // Added after super has run, so the set only ever holds a reference that is already
        // registered with queue.
        references.add(this);
    }
}
