package app.transport;

/**
 * EventConsumer accepts events.
 */
public interface EventConsumer<T> {

  /**
   * The only abstract method, so a lambda can implement this interface.
   */
  void accept(Event<T> ev);

}
