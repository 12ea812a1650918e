// Stand-in for the ML Kit text parcel that RecognitionResult and StatusResult call.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.List;
import java.util.Objects;

public final class zbue {
  private final String text;
  private final List<?> items;

  public zbue(String text, List<?> items) {
    this.text = text;
    this.items = items;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof zbue)) {
      return false;
    }
    zbue that = (zbue) o;
    return Objects.equals(text, that.text) && Objects.equals(items, that.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(text, items);
  }

  @Override
  public String toString() {
    return "TextParcel{text=" + text + ", items=" + items + "}";
  }
}
