// Stand-in for the ML Kit optional value that RecognitionStatus and ErrorStatus call.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.Objects;

public final class O0OOo0oOo0OOO_2 {
  private final Object value;

  private O0OOo0oOo0OOO_2(Object value) {
    this.value = value;
  }

  /** An empty value. */
  public static O0OOo0oOo0OOO_2 zbd() {
    return new O0OOo0oOo0OOO_2(null);
  }

  /** A value holding x. */
  public static O0OOo0oOo0OOO_2 zbe(Object x) {
    return new O0OOo0oOo0OOO_2(x);
  }

  /** True when empty. */
  public boolean zbc() {
    return value == null;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof O0OOo0oOo0OOO_2 && Objects.equals(value, ((O0OOo0oOo0OOO_2) o).value);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(value);
  }

  @Override
  public String toString() {
    return value == null ? "Optional.empty" : "Optional.of(" + value + ")";
  }
}
