package events;

/** An event handed to subscribers. */
public class PublishedEvent {
}
