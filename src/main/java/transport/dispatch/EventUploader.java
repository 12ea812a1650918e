/*
 * Uploads the events stored for one transport target. It finds the backend by the target's name,
 * loads the pending events inside the synchronizer's critical section, sends them as one batch,
 * and records the outcome in a second critical section. The scheduler, executor and clock fields
 * are only stored here; the loading and recording steps receive this uploader itself.
 */
package transport.dispatch;

import android.content.Context;

import backend.BackendLookup;
import backend.LoadPendingEvents;
import backend.UploadBackend;
import backend.UploadBatch;
import clock.TimeSource;
import logging.LogUtils;
import routing.TransportTarget;
import store.EventRepository;
import store.StoredEvent;
import sync.CriticalSectionGuard;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class EventUploader {
    public final Context context;
    public final BackendLookup backends;
    public final EventRepository eventStore;
    public final UploadScheduler uploadScheduler;
    public final Executor workExecutor;
    public final CriticalSectionGuard synchronizer;
    public final TimeSource monotonicClock;

    public EventUploader(Context context, BackendLookup backends, EventRepository eventStore, UploadScheduler uploadScheduler
            , Executor workExecutor, CriticalSectionGuard synchronizer, TimeSource monotonicClock) {
        this.context = context;
        this.backends = backends;
        this.eventStore = eventStore;
        this.uploadScheduler = uploadScheduler;
        this.workExecutor = workExecutor;
        this.synchronizer = synchronizer;
        this.monotonicClock = monotonicClock;
    }

    /**
     * When no events are pending, the method returns before any send or record, even for an
     * unknown backend. The attempt value is passed unchanged to the recording step.
     */
    public void upload(TransportTarget transportTarget, int attempt) {
        com.google.android.datatransport.runtime.backends.O000oOo000_2 response;
        UploadBackend backend = this.backends.find(transportTarget.getBackendName());
        Iterable<StoredEvent> pendingEvents = this.synchronizer.runCriticalSection(new LoadPendingEvents(this, transportTarget));
        if (!pendingEvents.iterator().hasNext()) {
            return;
        }
        // With no matching backend nothing is sent: the log reports the batch as deleted, and a
        // response from a static factory is recorded in place of a backend reply.
        if (backend == null) {
            LogUtils.log("Uploader", "Unknown backend for %s, deleting event batch for it...", transportTarget);
            response = com.google.android.datatransport.runtime.backends.O000oOo000_2.Ooo000000oO0o();
        } else {
            ArrayList<Object> events = new ArrayList<>();
            for (StoredEvent storedEvent : pendingEvents) {
                events.add(storedEvent.getEvent());
            }
            response = backend.send(new UploadBatch(events, transportTarget.getExtras(), null));
        }
        // pendingEvents is iterated above and handed on here as well, so it must support repeated
        // iteration.
        this.synchronizer.runCriticalSection(new RecordUploadResult(this, response, pendingEvents, transportTarget, attempt));
    }
}
