// Stand-in for the ML Kit immutable list whose empty instance RecognitionResult calls.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.Collections;
import java.util.List;

public final class O0oOO00OoOo_2 {
  private O0oOO00OoOo_2() {
  }

  /** An empty immutable list. */
  public static <E> List<E> zbi() {
    return Collections.emptyList();
  }
}
