/*
 * Shared counters that can change without a lock: refCount tracks holders atomically, and
 * initialized marks a one-time setup.
 */
package common;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** A loader shared by several holders; refCount counts the holders. */
public class RefCountedLoader {
    public final AtomicInteger refCount = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();
}
