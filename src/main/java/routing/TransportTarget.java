/*
 * Immutable pair of a backend name and its extras; the extras array is kept by reference. With no
 * equals or hashCode override, two targets with the same name are still different map keys.
 */
package routing;

import androidx.annotation.Nullable;

/**
 * Where events go: the name of a backend and the extras sent with each batch.
 */
public final class TransportTarget {
    public final String backendName;
    @Nullable
    public final byte[] extras;

    public TransportTarget(String backendName, @Nullable byte[] extras) {
        this.backendName = backendName;
        this.extras = extras;
    }

    public String getBackendName() {
        return backendName;
    }

    @Nullable
    public byte[] getExtras() {
        return extras;
    }

    /**
     * Names the target in log messages.
     */
    @Override
    public String toString() {
        // Only the name is printed, so targets that differ only in their extras look alike in the
        // logs.
        return backendName;
    }
}
