/*
 * Runs ImageUtils on fixed inputs under Robolectric, where android.graphics Matrix, Point and Rect
 * really compute and compare by value. The tests cover five things: building an ImageFrame from a
 * byte buffer and frame metadata, mapping rotation constants, bounding points with and without a
 * matrix, picking a box from a TextGeometry, and placing a rotated box's corners.
 */
package text.recognition.model;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbts;
import java.nio.ByteBuffer;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import vision.ImageFrame;
import vision.RotatedBox;
import vision.TextGeometry;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {
  @Test
  public void frameFromBufferAndRotation() {
    byte[] bytes = {1, 2, 3};
    // The buffer views only the middle byte, yet the frame must hold the whole backing array
    // itself. The time of 33 comes out as 33000.
    ImageFrame frame = ImageUtils.createInputImage(ByteBuffer.wrap(bytes, 1, 1), new zbts(1, 640, 480, 33));
    assertSame(bytes, frame.data);
    assertEquals(33000L, frame.timestamp);
    assertEquals(640, frame.size.width);
    assertEquals(480, frame.size.height);
    assertEquals(2, frame.format);
    assertEquals(4, frame.rotation);
    // Inputs 0 to 4 map to 1, 4, 3, 2, 1, so input 1 gives the frame rotation of 4 checked above.
    int[] expected = {1, 4, 3, 2, 1};
    for (int i = 0; i < 5; i++) assertEquals(expected[i], ImageUtils.toRotationConstant(i));
  }

  @Test
  public void boundingRect() {
    List<Point> points = asList(new Point(3, 7), new Point(10, 2), new Point(5, 9));
    assertEquals(new Rect(3, 2, 10, 9), ImageUtils.boundingRect(points, null));
    Matrix matrix = new Matrix();
    matrix.setRotate(90);
    matrix.postScale(0.4f, 0.4f);
    // Rotating 90 degrees sends (x, y) to (-y, x), and scaling by 0.4 then gives (-2.8, 1.2),
    // (-0.8, 4) and (-3.6, 2). Rounding each edge to the nearest integer yields left -4, top 1,
    // right -1 and bottom 4.
    assertEquals(new Rect(-4, 1, -1, 4), ImageUtils.boundingRect(points, matrix));
  }

  @Test
  public void geometryFallback() {
    RotatedBox preferred = box(0), alternate = box(1), fallback = box(2);
    TextGeometry.AlternateBox alternateBox = new TextGeometry.AlternateBox(alternate);
    // The preferred box beats the alternate, which beats the fallback, and assertSame demands the
    // very object passed in.
    assertSame(preferred, ImageUtils.getRotatedBox(new TextGeometry(new TextGeometry.PreferredBox(preferred), alternateBox, fallback)));
    assertSame(alternate, ImageUtils.getRotatedBox(new TextGeometry(null, alternateBox, fallback)));
    assertSame(fallback, ImageUtils.getRotatedBox(new TextGeometry(null, null, fallback)));
  }

  @Test
  public void corners() {
    assertEquals(asList(new Point(10, 20), new Point(110, 20), new Point(110, 50), new Point(10, 50)),
        ImageUtils.toCornerPoints(new RotatedBox(10, 20, 100, 30, 0)));
    // At 90 degrees the width vector (100, 0) becomes (0, 100) and the height vector (0, 30)
    // becomes (-30, 0), both laid from the first corner (10, 20).
    assertEquals(asList(new Point(10, 20), new Point(10, 120), new Point(-20, 120), new Point(-20, 20)),
        ImageUtils.toCornerPoints(new RotatedBox(10, 20, 100, 30, 90)));
  }

  private static RotatedBox box(int left) {
    return new RotatedBox(left, 0, 1, 1, 0);
  }
}
