package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Context that allows setting custom encoded values inside ObjectEncoder.
 */
public interface ObjectEncoderContext {

  /** Adds a string value. */
  @NonNull
  ObjectEncoderContext add(@Nullable String value) throws IOException;

  /** Adds a boolean value. */
  @NonNull
  ObjectEncoderContext add(boolean value) throws IOException;
}
