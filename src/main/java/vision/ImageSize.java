/*
 * Immutable width and height pair with no range checks, so zero or negative values are kept.
 */
package vision;

/** Width and height of an image in pixels. */
public final class ImageSize {
  public final int width;
  public final int height;

  public ImageSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
