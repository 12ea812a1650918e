/*
 * One-method callback that receives the state as a plain Object.
 */
package listeners;

/** Told of a notifier's state. */
public interface StateListener {
    void onStateChanged(Object state);
}
