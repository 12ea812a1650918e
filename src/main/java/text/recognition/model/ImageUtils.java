/*
 * Static helpers that turn a buffer plus metadata into an ImageFrame and map rotation constants.
 * They also pick a rotated box from a geometry and convert it into four corner points and then
 * into an axis-aligned Rect, optionally through a Matrix.
 */
package text.recognition.model;

import vision.ImageFrame;
import vision.ImageSize;
import vision.RotatedBox;
import vision.TextGeometry;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbts;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public final class ImageUtils {

  public static ImageFrame createInputImage(
      @NonNull ByteBuffer buffer, @NonNull zbts metadata) {
    // array() returns the whole backing array, ignoring position and limit, and throws for a
    // direct or read-only buffer.
    byte[] byteArray = buffer.array();
    final int rotation = toRotationConstant(metadata.O0oo0oOOo000O);
    final ImageSize size =
        new ImageSize(metadata.O000Oo0O0Oo00, metadata.O000oOo000);
    // The 1000L literal makes the product long, so large values do not overflow int; 33 becomes
    // 33000.
    final long timeMicros = 1000L * metadata.Ooo000000oO0o_4;

    return new ImageFrame(
        byteArray,
        /* timestamp= */ timeMicros,
        size,
        2,
        rotation);
  }

  /** Converts a {@link zbts} rotation constant to an {@link ImageFrame} rotation constant. */
  public static int toRotationConstant(int rotation) {

    // Maps 1 to 4, 2 to 3 and 3 to 2; every other input, 0 included, yields 1.
    switch (rotation) {
      case 1:
        return 4;
      case 2:
        return 3;
      case 3:
        return 2;
      default:
        return 1;
    }
  }

  /** This method gets the bounding box from a list of points and optionally applies a matrix. */
  public static Rect boundingRect(List<Point> points, @Nullable Matrix matrix) {
    // An empty list leaves these sentinels in place, giving a rectangle whose left is greater than
    // its right.
    int minX = Integer.MAX_VALUE;
    int maxX = Integer.MIN_VALUE;
    int minY = Integer.MAX_VALUE;
    int maxY = Integer.MIN_VALUE;
    for (Point p : points) {
      minX = Math.min(minX, p.x);
      maxX = Math.max(maxX, p.x);
      minY = Math.min(minY, p.y);
      maxY = Math.max(maxY, p.y);
    }
    RectF result = new RectF(minX, minY, maxX, maxY);
    if (matrix != null) {
      // mapRect replaces the rectangle with the bounding box of its transformed corners, so a
      // rotation can enlarge it; round then takes each edge to the nearest integer.
      matrix.mapRect(result);
    }
    Rect rect = new Rect();
    result.round(rect);
    return rect;
  }

  public static RotatedBox getRotatedBox(TextGeometry geometry) {

    if (geometry.hasPreferredBox()) {
      return geometry.getPreferredBox().getRotatedBox();
    }
    if (geometry.hasAlternateBox()) {
      return geometry.getAlternateBox().getBox();
    }

    return geometry.getDefaultBox();
  }

  /** This method returns the four corner points of a rotated box. */
  public static List<Point> toCornerPoints(RotatedBox box) {
    Point[] pointsResult = new Point[4];
    int index = 0;

    // The angle is read in degrees.
    double sin = Math.sin(Math.toRadians(box.getAngle()));
    double cos = Math.cos(Math.toRadians(box.getAngle()));

    // Corners run from the top-left along the width direction, then along the height at a right
    // angle. For example, angle 0, left 10, top 20, width 30 and height 5 give (10,20), (40,20),
    // (40,25) and (10,25).
    pointsResult[index] = new Point(box.getLeft(), box.getTop());
    index++;

    // The int casts truncate toward zero rather than round.
    pointsResult[index] = new Point(
                    (int) (box.getLeft() + box.getWidth() * cos),
                    (int) (box.getTop() + box.getWidth() * sin));
    index++;

    pointsResult[index] = new Point(
                    (int) (pointsResult[index - 1].x - box.getHeight() * sin),
                    (int) (pointsResult[index - 1].y + box.getHeight() * cos));
    index++;

    // The fourth corner is the third minus the second plus the first, which closes the
    // parallelogram.
    pointsResult[index] =  new Point(
                    pointsResult[index - 1].x - pointsResult[index - 2].x + pointsResult[index - 3].x,
                    pointsResult[index - 1].y - pointsResult[index - 2].y + pointsResult[index - 3].y);

    return Arrays.asList(pointsResult);
  }
}
