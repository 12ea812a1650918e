/*
 * Per-target store that loads a target's pending events and later removes the events it is handed.
 */
package store;

import routing.TransportTarget;

/**
 * Keeps the events waiting to be uploaded, per transport target.
 */
public interface EventRepository {

    /**
     * The target's pending events; empty when none wait.
     */
    Iterable<StoredEvent> loadBatch(TransportTarget target);

    void removeAll(Iterable<StoredEvent> events);
}
