/*
 * Runs the TextRecognitionMgr singleton on sample images and checks text, words and failure
 * messages. The recognizer is chosen from the default locale, so tests set it and restore puts the
 * starting one back. Results arrive through the main looper, so both helpers keep idling it: sync
 * runs the blocking call on a worker thread while the test thread idles, and async polls for a
 * listener callback.
 */
package com.spark.recognition;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextRecognitionMgrTest {
  /**
   * Captured when the test instance is built, before any test changes it.
   */
  private final Locale locale = Locale.getDefault();
  private final TextRecognitionMgr mgr = TextRecognitionMgr.getInstance();

  @Before
  public void init() {
    // Runs before every test, so each detection call finds MlKitMgr initialized.
    MlKitMgr.initialize(RuntimeEnvironment.getApplication());
  }

  @After
  public void restore() {
    Locale.setDefault(locale);
  }

  // Runs detectImageSync on a worker while the main looper is idled.
  private AnalyzeResult sync(String path) throws Exception {
    AtomicReference<AnalyzeResult> result = new AtomicReference<>();
    Thread worker = new Thread(() -> result.set(mgr.detectImageSync(path)));
    worker.start();
    // Idling while the worker lives runs any work detectImageSync posts to the main looper; each
    // join waits at most 20 ms.
    while (worker.isAlive()) {
      shadowOf(Looper.getMainLooper()).idle();
      worker.join(20);
    }
    return result.get();
  }

  // Outcomes of detectImageAsync: an AnalyzeResult or a failure message.
  private List<Object> async(String path) throws Exception {
    List<Object> out = new ArrayList<>();
    mgr.detectImageAsync(path, new OnAnalyzeListener() {
      public void onSuccess(AnalyzeResult result) { out.add(result); }
      public void onFailure(String message) { out.add(message); }
    });
    // Up to 1000 rounds of 20 ms, about 20 seconds, stopping as soon as a callback lands.
    for (int i = 0; i < 1000 && out.isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    // A last idle lets any further callback through, so the size checks also catch a second
    // delivery.
    shadowOf(Looper.getMainLooper()).idle();
    return out;
  }

  @Test
  public void chineseAsync() throws Exception {
    Locale.setDefault(Locale.CHINA);
    List<Object> out = async("samples/zh.png");
    assertEquals(1, out.size());
    AnalyzeResult result = (AnalyzeResult) out.get(0);
    assertEquals("samples/zh.png", result.getPath());
    // getText joins lines with a newline, while the words joined with no separator give the same
    // text without it.
    assertEquals("你好世界\n今天天气很好", result.getText());
    assertEquals("你好世界今天天气很好", String.join("", result.getWords()));
  }

  @Test
  public void syncFromWorkerPicksRecognizerByLocale() throws Exception {
    Locale.setDefault(Locale.JAPAN);
    assertEquals("こんにちは世界\n日本語の文字", sync("samples/ja.png").getText());
    Locale.setDefault(Locale.KOREA);
    AnalyzeResult result = sync("samples/ko.png");
    assertEquals("안녕하세요 세계\n한국어 문장", result.getText());
    // Korean words come out split at the spaces.
    assertEquals(List.of("안녕하세요", "세계", "한국어", "문장"), result.getWords());
  }

  @Test
  public void missingOrUnreadableFile() throws Exception {
    // A missing path and a file that is not an image fail with different messages.
    assertEquals(List.of("file does not exist"), async("samples/none.png"));
    assertEquals(List.of("file parsing error"), async("pom.xml"));
  }

  @Test
  public void engineFailureFailsTask() throws Exception {
    // Tesseract refuses images wider than 32767 px; the decoder keeps this one whole.
    File image = File.createTempFile("wide", ".png");
    try (FileOutputStream stream = new FileOutputStream(image)) {
      // A 40000 by 1 bitmap written as PNG, so the test needs no sample file.
      Bitmap.createBitmap(40000, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, stream);
    }
    List<Object> out = async(image.getPath());
    assertEquals(1, out.size());
    assertTrue(out.get(0).toString(), out.get(0).toString().startsWith("recognition failed: "));
    // The sync call reports the same engine failure as null.
    assertNull(sync(image.getPath()));
    image.delete();
  }
}
