package app.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * ObjectEncoder encodes values of type TValue through a context of type TContext.
 */
public interface ObjectEncoder<TValue, TContext> {

  /** Encodes the provided object by the given context. */
  void encode(@NonNull TValue value, @NonNull TContext ctx) throws IOException;
}
