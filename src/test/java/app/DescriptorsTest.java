/*
 * Checks value equality in several small classes. The recognizer creators and the Chinese text
 * module compare equal by their executor, tag building joins its three parts, and field
 * descriptors and encodings compare by their contents.
 */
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
  /**
   * Asserts that first and second are equal with matching hash codes and that first differs from
   * other, so each call tests both sides of equals.
   */
  private static void same(Object first, Object second, Object other) {
    assertEquals(first, second);
    assertEquals(first.hashCode(), second.hashCode());
    assertNotEquals(first, other);
  }

  @Test
  public void modulesEqualByExecutor() {
    // A direct executor; the same instance goes to both creators being compared.
    Executor executor = Runnable::run;
    same(new JapaneseTextRecognizerCreator(executor), new JapaneseTextRecognizerCreator(executor), new JapaneseTextRecognizerCreator(null));
    // Japanese and Korean creators differ even with the same null executor, so the class counts in
    // equality as well.
    same(new JapaneseTextRecognizerCreator(null), new JapaneseTextRecognizerCreator(null), new KoreanTextRecognizerCreator(null));
    same(new KoreanTextRecognizerCreator(executor), new KoreanTextRecognizerCreator(executor), new KoreanTextRecognizerCreator(null));
    same(new ChineseTextModule(executor), new ChineseTextModule(executor), new ChineseTextModule(null));
  }

  @Test
  public void buildTag() {
    Fragment fragment = new Fragment();
    assertEquals("p" + fragment + "d", FragmentTags.buildTag("p", fragment, "d"));
    // Null parts come out as the text null, as string concatenation gives, rather than raising.
    assertEquals("nullnullnull", FragmentTags.buildTag(null, null, null));
  }

  @Test
  public void fieldAndEncodingIdentity() {
    Map<Class<?>, Object> properties = new HashMap<>();
    FieldDescriptor descriptor = new FieldDescriptor("a", properties);
    // A descriptor built from a name and an empty property map equals FieldDescriptor.of with that
    // name.
    same(FieldDescriptor.of("a"), descriptor, FieldDescriptor.of("b"));
    // The descriptor sees this later change to the map, so adding a property makes it unequal to
    // the plain one.
    properties.put(String.class, 1);
    assertNotEquals(FieldDescriptor.of("a"), descriptor);
    same(new Encoding("proto"), new Encoding("proto"), new Encoding("json"));
    // A null encoding name is rejected at construction with NullPointerException.
    assertThrows(NullPointerException.class, () -> new Encoding(null));
  }
}
