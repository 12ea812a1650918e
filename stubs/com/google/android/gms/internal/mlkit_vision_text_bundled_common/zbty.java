// Stand-in for the ML Kit wrapper that TextParcelUnwrapper reads.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class zbty {
  public final Object Ooo000000oO0o;

  public zbty(Object value) {
    this.Ooo000000oO0o = value;
  }
}
