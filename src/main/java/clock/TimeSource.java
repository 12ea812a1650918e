package clock;

/**
 * A clock handed to EventUploader, which keeps it but does not read it.
 */
public interface TimeSource {
}
