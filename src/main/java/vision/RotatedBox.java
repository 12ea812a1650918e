/*
 * Immutable box whose corner and size are whole pixels and whose rotation is a float. The fields
 * and the getters return the same values.
 */
package vision;

/** A box given by its top-left corner, its size and its angle in degrees. */
public final class RotatedBox {
  public final int left;
  public final int top;
  public final int width;
  public final int height;
  /**
   * The angle is not normalised, so 370 stays 370 rather than becoming 10.
   */
  public final float angle;

  public RotatedBox(int left, int top, int width, int height, float angle) {
    this.left = left;
    this.top = top;
    this.width = width;
    this.height = height;
    this.angle = angle;
  }

  public int getLeft() {
    return left;
  }

  public int getTop() {
    return top;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  /** Returns the angle in degrees. */
  public float getAngle() {
    return angle;
  }
}
