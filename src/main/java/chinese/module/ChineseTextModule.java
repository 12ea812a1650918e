/*
 * Immutable options value that reports fixed identifiers, versions and a creator class name for a
 * recognition module, and carries an optional executor given at construction. Equality and hashing
 * depend only on that executor, so two instances with the same executor, or both with none, are
 * interchangeable.
 */
package chinese.module;

import options.TextRecognizerOptionsInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;
import java.util.concurrent.Executor;

// Options describing the bundled Chinese text recognition module.
public final class ChineseTextModule implements TextRecognizerOptionsInterface {

  @Nullable public final Executor executor;

  public ChineseTextModule(@Nullable Executor executor) {
    this.executor = executor;
  }

  @Override
  public int getLoaderVersion() {
    return 2;
  }

  @NonNull
  @Override
  public String getModuleId() {
    return "com.google.mlkit.dynamite.text.chinese";
  }

  @Override
  public int getModuleVersion() {
    return 24316;
  }

  @NonNull
  @Override
  public String getModuleName() {
    return "text-recognition-chinese";
  }

  @NonNull
  @Override
  public String getCreatorClassName() {
    return "com.google.mlkit.vision.text.bundled.chinese.internal.BundledChineseTextRecognizerCreator";
  }

  @Nullable
  @Override
  public Executor getExecutor() {
    return executor;
  }

  @Override
  public boolean isAvailable() {
    return true;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChineseTextModule)) {
      return false;
    }
    ChineseTextModule that = (ChineseTextModule) other;
    // Objects.equal treats two null executors as equal, so instances built without an executor
    // match each other.
    return Objects.equal(this.executor, that.executor);
  }

  @Override
  public int hashCode() {
    // With a null executor the one-element array hashes to 31, the same for every instance built
    // without one.
    return Arrays.hashCode(new Object[]{executor});
  }
}
