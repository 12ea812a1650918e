/*
 * Wraps one repository read in a Supplier so it can be passed to a critical section. It reads the
 * uploader's eventStore field when get runs, not when the object is built.
 */
package backend;

import routing.TransportTarget;
import store.StoredEvent;
import transport.dispatch.EventUploader;

import java.util.function.Supplier;

/**
 * Loads the pending events of a target from the uploader's repository; run in a critical section.
 */
public final class LoadPendingEvents implements Supplier<Iterable<StoredEvent>> {
    public final EventUploader uploader;
    public final TransportTarget target;

    public LoadPendingEvents(EventUploader uploader, TransportTarget target) {
        this.uploader = uploader;
        this.target = target;
    }

    @Override
    public Iterable<StoredEvent> get() {
        // Hands back the repository's iterable unchanged, so an empty batch stays empty and is not
        // turned into null.
        return uploader.eventStore.loadBatch(target);
    }
}
