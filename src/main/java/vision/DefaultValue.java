/*
 * Immutable wrapper carrying one int set at construction.
 */
package vision;

/** Holds a single int value. */
public final class DefaultValue {
  public final int value;

  public DefaultValue(int value) {
    this.value = value;
  }
}
