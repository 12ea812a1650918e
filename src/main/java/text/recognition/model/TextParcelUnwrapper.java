/*
 * Stateless unwrapper, shared through INSTANCE, that returns a field of a zbty; any other argument
 * type throws ClassCastException.
 */
package text.recognition.model;

import vision.Unwrapper;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbty;

// Extracts the wrapped value from a zbty.
public final class TextParcelUnwrapper implements Unwrapper {
  public static final TextParcelUnwrapper INSTANCE = new TextParcelUnwrapper();

  @Override
  public final Object unwrap(Object obj) {
    return ((zbty) obj).Ooo000000oO0o;
  }
}
