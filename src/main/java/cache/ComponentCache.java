/*
 * Process-wide HashMap shared by all users; it has no synchronization, so concurrent access needs
 * outside locking.
 */
package cache;

import java.util.HashMap;
import java.util.Map;

/** Cleared when a loader shuts down. */
public final class ComponentCache {
    public static final Map<Object, Object> entries = new HashMap<>();

    private ComponentCache() {
    }
}
