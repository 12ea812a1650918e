/*
 * Immutable wrapper around one pending event; getEvent returns the very object that was stored.
 */
package store;

/**
 * A pending event as the repository keeps it.
 */
public final class StoredEvent {
    public final Object event;

    public StoredEvent(Object event) {
        this.event = event;
    }

    /**
     * The event as it is handed to the backend.
     */
    public Object getEvent() {
        return event;
    }
}
