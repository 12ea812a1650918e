// Stand-in for the ML Kit frame metadata that ImageUtils.createInputImage reads.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class zbts {
  /** Rotation constant. */
  public final int O0oo0oOOo000O;
  /** Width. */
  public final int O000Oo0O0Oo00;
  /** Height. */
  public final int O000oOo000;
  /** Time. */
  public final long Ooo000000oO0o_4;

  public zbts(int rotation, int width, int height, long time) {
    this.O0oo0oOOo000O = rotation;
    this.O000Oo0O0Oo00 = width;
    this.O000oOo000 = height;
    this.Ooo000000oO0o_4 = time;
  }
}
