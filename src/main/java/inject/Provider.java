/*
 * Generic supplier interface; an implementation may return null, as EmptyProvider does.
 */
package inject;

/** Supplies an instance of T on request. */
public interface Provider<T> {
    T get();
}
