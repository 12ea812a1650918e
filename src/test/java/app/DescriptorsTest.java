package app;

import static org.junit.Assert.*;

import androidx.fragment.app.Fragment;
import app.encoding.FieldDescriptor;
import app.fragment.util.FragmentTags;
import app.text.japanese.JapaneseTextRecognizerCreator;
import app.text.korean.KoreanTextRecognizerCreator;
import app.transport.Encoding;
import chinese.module.ChineseTextModule;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DescriptorsTest {
  private static void same(Object a, Object b, Object other) {
    assertEquals(a, b);
    assertEquals(a.hashCode(), b.hashCode());
    assertNotEquals(a, other);
  }

  @Test
  public void modulesEqualByExecutor() {
    Executor e = Runnable::run;
    same(new JapaneseTextRecognizerCreator(e), new JapaneseTextRecognizerCreator(e), new JapaneseTextRecognizerCreator(null));
    same(new JapaneseTextRecognizerCreator(null), new JapaneseTextRecognizerCreator(null), new KoreanTextRecognizerCreator(null));
    same(new KoreanTextRecognizerCreator(e), new KoreanTextRecognizerCreator(e), new KoreanTextRecognizerCreator(null));
    same(new ChineseTextModule(e), new ChineseTextModule(e), new ChineseTextModule(null));
  }

  @Test
  public void buildTag() {
    Fragment f = new Fragment();
    assertEquals("p" + f + "d", FragmentTags.buildTag("p", f, "d"));
    assertEquals("nullnullnull", FragmentTags.buildTag(null, null, null));
  }

  @Test
  public void fieldAndEncodingIdentity() {
    Map<Class<?>, Object> m = new HashMap<>();
    FieldDescriptor d = new FieldDescriptor("a", m);
    same(FieldDescriptor.of("a"), d, FieldDescriptor.of("b"));
    m.put(String.class, 1);
    assertNotEquals(FieldDescriptor.of("a"), d);
    same(new Encoding("proto"), new Encoding("proto"), new Encoding("json"));
    assertThrows(NullPointerException.class, () -> new Encoding(null));
  }
}
