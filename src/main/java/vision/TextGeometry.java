/*
 * Groups up to three boxes for one piece of text: an optional preferred box, an optional alternate
 * box and a default box marked non-null. Callers check hasPreferredBox or hasAlternateBox before
 * reading the optional ones, because those getters return null when the box is absent, and can
 * fall back to getDefaultBox. The two optional kinds are separate wrapper classes around a
 * RotatedBox, so they can't be mixed up by type.
 */
package vision;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The boxes known for a piece of text: a preferred one, an alternate one and a default one. */
public final class TextGeometry {
  @Nullable public final PreferredBox preferredBox;
  @Nullable public final AlternateBox alternateBox;
  @NonNull public final RotatedBox defaultBox;

  public TextGeometry(
      @Nullable PreferredBox preferredBox,
      @Nullable AlternateBox alternateBox,
      @NonNull RotatedBox defaultBox) {
    this.preferredBox = preferredBox;
    this.alternateBox = alternateBox;
    this.defaultBox = defaultBox;
  }

  /**
   * True exactly when a preferred box was passed in; getPreferredBox returns null otherwise.
   */
  public boolean hasPreferredBox() {
    return preferredBox != null;
  }

  public PreferredBox getPreferredBox() {
    return preferredBox;
  }

  /**
   * True exactly when an alternate box was passed in; getAlternateBox returns null otherwise.
   */
  public boolean hasAlternateBox() {
    return alternateBox != null;
  }

  public AlternateBox getAlternateBox() {
    return alternateBox;
  }

  @NonNull
  public RotatedBox getDefaultBox() {
    return defaultBox;
  }

  /** The preferred box. */
  public static final class PreferredBox {
    /**
     * The wrapped box; the wrapper adds no data of its own.
     */
    public final RotatedBox rotatedBox;

    public PreferredBox(RotatedBox rotatedBox) {
      this.rotatedBox = rotatedBox;
    }

    public RotatedBox getRotatedBox() {
      return rotatedBox;
    }
  }

  /** The alternate box. */
  public static final class AlternateBox {
    public final RotatedBox box;

    public AlternateBox(RotatedBox box) {
      this.box = box;
    }

    public RotatedBox getBox() {
      return box;
    }
  }
}
