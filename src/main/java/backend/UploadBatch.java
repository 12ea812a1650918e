/*
 * Immutable carrier of one send: the events, the target's extras and an optional tag. The fields
 * are stored as given, so the extras array is shared with whoever supplied it.
 */
package backend;

import androidx.annotation.Nullable;

/**
 * The events of one target sent together, with the target's extras.
 */
public final class UploadBatch {
    public final Iterable<Object> events;
    @Nullable
    public final byte[] extras;
    /**
     * EventUploader passes null here.
     */
    @Nullable
    public final Object tag;

    public UploadBatch(Iterable<Object> events, @Nullable byte[] extras, @Nullable Object tag) {
        this.events = events;
        this.extras = extras;
        this.tag = tag;
    }
}
