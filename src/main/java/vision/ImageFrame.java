/*
 * Immutable bundle of one image's raw bytes with its timestamp, pixel size, format code and
 * rotation, all fixed when constructed.
 */
package vision;

/** An image held as bytes, with its time, size, format and rotation constant. */
public final class ImageFrame {
  /**
   * The array reference is stored as passed, so later writes to it by the caller show through.
   */
  public final byte[] data;
  public final long timestamp;
  public final ImageSize size;
  public final int format;
  public final int rotation;

  public ImageFrame(byte[] data, long timestamp, ImageSize size, int format, int rotation) {
    this.data = data;
    this.timestamp = timestamp;
    this.size = size;
    this.format = format;
    this.rotation = rotation;
  }
}
