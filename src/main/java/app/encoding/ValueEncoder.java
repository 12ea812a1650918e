package app.encoding;

/**
 * ValueEncoder does encoding of type T and call ValueEncoderContext method to set encoded value.
 */
public interface ValueEncoder<T> extends ObjectEncoder<T, ValueEncoderContext> {
}
