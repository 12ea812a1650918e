/*
 * Single-method interface mapping a wrapper object to the value it holds.
 */
package vision;

/** Takes the value out of a wrapper object. */
public interface Unwrapper {
  Object unwrap(Object obj);
}
