/*
 * Checked exception that keeps an integer error code next to its message and cause.
 */
package mlkit;

/** A failed ML Kit task, with its error code. */
public class MlKitTaskException extends Exception {
    public final int code;

    public MlKitTaskException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
