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
    byte[] b = {1, 2, 3};
    ImageFrame f = ImageUtils.createInputImage(ByteBuffer.wrap(b, 1, 1), new zbts(1, 640, 480, 33));
    assertSame(b, f.data);
    assertEquals(33000L, f.timestamp);
    assertEquals(640, f.size.width);
    assertEquals(480, f.size.height);
    assertEquals(2, f.format);
    assertEquals(4, f.rotation);
    int[] want = {1, 4, 3, 2, 1};
    for (int i = 0; i < 5; i++) assertEquals(want[i], ImageUtils.toRotationConstant(i));
  }

  @Test
  public void boundingRect() {
    List<Point> ps = asList(new Point(3, 7), new Point(10, 2), new Point(5, 9));
    assertEquals(new Rect(3, 2, 10, 9), ImageUtils.boundingRect(ps, null));
    Matrix m = new Matrix();
    m.setRotate(90);
    m.postScale(0.4f, 0.4f);
    assertEquals(new Rect(-4, 1, -1, 4), ImageUtils.boundingRect(ps, m));
  }

  @Test
  public void geometryFallback() {
    RotatedBox p = box(0), a = box(1), d = box(2);
    TextGeometry.AlternateBox ab = new TextGeometry.AlternateBox(a);
    assertSame(p, ImageUtils.getFrameSize(new TextGeometry(new TextGeometry.PreferredBox(p), ab, d)));
    assertSame(a, ImageUtils.getFrameSize(new TextGeometry(null, ab, d)));
    assertSame(d, ImageUtils.getFrameSize(new TextGeometry(null, null, d)));
  }

  @Test
  public void corners() {
    assertEquals(asList(new Point(10, 20), new Point(110, 20), new Point(110, 50), new Point(10, 50)),
        ImageUtils.toCornerPoints(new RotatedBox(10, 20, 100, 30, 0)));
    assertEquals(asList(new Point(10, 20), new Point(10, 120), new Point(-20, 120), new Point(-20, 20)),
        ImageUtils.toCornerPoints(new RotatedBox(10, 20, 100, 30, 90)));
  }

  private static RotatedBox box(int x) {
    return new RotatedBox(x, 0, 1, 1, 0);
  }
}
