package app.transport;

/**
 * Transforms input to an output value.
 */
public interface Transformer<T, U> {

  /**
   * The only abstract method, so a lambda can implement this interface.
   */
  U apply(T input);

}
