package app.encoding;

import androidx.annotation.NonNull;

/**
 * An exception thrown when encoding fails.
 */
public final class EncodingException extends RuntimeException {

  /** Creates EncodingException with the specified detail message. */
  public EncodingException(@NonNull String message) {
    // Unchecked, so it needs no throws clause.
    super(message);
  }

  /** Creates EncodingException with the specified detail message and cause. */
  public EncodingException(@NonNull String message, @NonNull Exception cause) {
    // The cause is kept and returned by getCause.
    super(message, cause);
  }
}
