package app.encoding;

/**
 * ContextObjectEncoder does encoding of type T and call ObjectEncoderContext methods with encoded
 * values or objects.
 */
public interface ContextObjectEncoder<T> extends ObjectEncoder<T, ObjectEncoderContext> {
}
