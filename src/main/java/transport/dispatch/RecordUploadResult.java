/*
 * Acts on the stored batch once an upload response is known, reaching the scheduler and the event
 * store through the uploader it was given. The constructor only keeps its arguments; get does all
 * the work and returns nothing.
 */
package transport.dispatch;

import com.google.android.datatransport.runtime.backends.O000oOo000_2;

import routing.TransportTarget;
import store.StoredEvent;

import java.util.function.Supplier;

/**
 * Records the response for the batch that was loaded; run in a critical section. A transient
 * error keeps the events and schedules the next attempt; any other outcome removes them.
 */
public final class RecordUploadResult implements Supplier<Void> {
    public final EventUploader uploader;
    public final O000oOo000_2 response;
    public final Iterable<StoredEvent> events;
    public final TransportTarget target;
    /**
     * Number of this upload attempt, raised by one when a retry is scheduled.
     */
    public final int attempt;

    public RecordUploadResult(EventUploader uploader, O000oOo000_2 response, Iterable<StoredEvent> events,
            TransportTarget target, int attempt) {
        this.uploader = uploader;
        this.response = response;
        this.events = events;
        this.target = target;
        this.attempt = attempt;
    }

    @Override
    public Void get() {
        // Only TRANSIENT_ERROR keeps the events; success and every other status end up in the
        // removal branch.
        if (response.status == O000oOo000_2.Status.TRANSIENT_ERROR) {
            // Reschedules the same target with the count raised by one, so attempt 0 leads to a
            // retry numbered 1, and the events stay stored for it.
            uploader.uploadScheduler.schedule(target, attempt + 1);
        } else {
            // Removes exactly the events this result was built with, not whatever the store holds
            // for the target now.
            uploader.eventStore.removeAll(events);
        }
        // A Supplier<Void> can only return null.
        return null;
    }
}
