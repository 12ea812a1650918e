package app.transport;

/**
 * Priority of an event.
 */
public enum Priority {
    /**
     * Reordering these constants changes ordinal() and compareTo.
     */
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
