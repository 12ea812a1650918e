package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Context that allows adding field values by their descriptor.
 */
public interface ValueEncoderContext {

  /**
   * Returns a context, so calls can be chained.
   */
  @NonNull
  ValueEncoderContext add(@NonNull FieldDescriptor field, @Nullable Object value) throws IOException;

  /**
   * A primitive overload, so a long value is not boxed.
   */
  @NonNull
  ValueEncoderContext add(@NonNull FieldDescriptor field, long value) throws IOException;
}
