/*
 * Plain JUnit checks of the recognition model's small value types. They cover picking a language
 * from predictions, status and result equality, options equality across RecognizerOptions
 * implementations, and unwrapping a text parcel from its wrapper.
 */
package text.recognition.model;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.os.RemoteException;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.O0OOo0oOo0OOO_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbty;
import org.junit.Test;
import vision.LanguagePrediction;

public class ModelTest {
  @Test
  public void selectLanguage() {
    // The highest confidence wins, and on the 0.7 tie between ja and ko the earlier entry is
    // expected.
    assertEquals("ja", LanguageSelector.selectLanguage(asList(
        new LanguagePrediction("en", 0.2f), new LanguagePrediction("ja", 0.7f), new LanguagePrediction("ko", 0.7f))));
    // With every confidence at 0 the answer is und, not one of the listed languages.
    assertEquals("und", LanguageSelector.selectLanguage(asList(
        new LanguagePrediction("en", 0f), new LanguagePrediction("ja", 0f))));
  }

  @Test
  public void statusAndResult() {
    RecognitionStatus ok = RecognitionStatus.success();
    RecognitionStatus bad = RecognitionStatus.fromRemoteException(0, new RemoteException());
    assertFalse(ok.isFailure());
    assertFalse(new ErrorStatus(3, O0OOo0oOo0OOO_2.zbd()).isFailure());
    // An ErrorStatus with code 3 is no failure while the remote-exception status made with code 0
    // is one, so isFailure does not follow the number alone.
    assertTrue(bad.isFailure());
    assertEquals(ok, RecognitionStatus.success());
    assertNotEquals(ok, bad);
    RecognitionResult result = RecognitionResult.ofStatus(ok);
    assertFalse(result.isFromColdCall());
    assertEquals(result, RecognitionResult.ofStatus(RecognitionStatus.success()));
    assertEquals(result.hashCode(), RecognitionResult.ofStatus(RecognitionStatus.success()).hashCode());
    // This has the same status and parcel but the cold-call flag set, so that flag must take part
    // in equals.
    assertNotEquals(result, new StatusResult(ok, result.getTextParcel(), true));
    assertNotEquals(result, RecognitionResult.ofStatus(bad));
  }

  @Test
  public void optionsAndUnwrap() {
    TextRecognizerOptions options = new TextRecognizerOptions("c", "d");
    // Equality goes through the RecognizerOptions getters, so an anonymous implementation matches.
    // The constructor takes the config label first and the model dir second.
    assertEquals(options, new RecognizerOptions() {
      public String getModelDir() { return "d"; }
      public String getConfigLabel() { return "c"; }
    });
    assertEquals(options.hashCode(), new TextRecognizerOptions("c", "d").hashCode());
    assertNotEquals(options, new TextRecognizerOptions("d", "c"));
    Object value = new Object();
    assertSame(value, TextParcelUnwrapper.INSTANCE.unwrap(new zbty(value)));
  }
}
