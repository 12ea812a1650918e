/*
 * One-method callback for each PublishedEvent handed out.
 */
package events;

/** Receives published events. */
public interface EventSubscriber {
    void handle(PublishedEvent event);
}
