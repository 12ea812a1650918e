/*
 * The test class itself plays every collaborator of EventUploader: event store, critical-section
 * guard, upload backend and scheduler. Its fields record what each collaborator was asked to do.
 * Each test seeds the store, runs one upload for a TransportTarget and checks four things: the
 * batch sent, what stayed stored, the retry attempts scheduled and the number of critical sections
 * entered. Because send asserts it is never reached inside a critical section, the uploader must
 * call the backend outside the guard.
 */
package transport.dispatch;

import static org.junit.Assert.*;

import backend.UploadBackend;
import backend.UploadBatch;
import com.google.android.datatransport.runtime.backends.O000oOo000_2;
import com.google.android.datatransport.runtime.backends.O000oOo000_2.Status;
import java.util.*;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import routing.TransportTarget;
import store.EventRepository;
import store.StoredEvent;
import sync.CriticalSectionGuard;

// Robolectric: the unknown-backend path logs through android.util.Log.
@RunWith(RobolectricTestRunner.class)
public class EventUploaderTest implements EventRepository, CriticalSectionGuard, UploadBackend, UploadScheduler {
    List<StoredEvent> store = new ArrayList<>();
    List<UploadBatch> sent = new ArrayList<>();
    List<Integer> scheduledAttempts = new ArrayList<>();
    int sections;
    boolean inSection;
    O000oOo000_2 reply = new O000oOo000_2(Status.OK);
    byte[] extras = {1};

    /**
     * A copy is returned, so removeAll can change store while the uploader still walks the loaded
     * batch.
     */
    public Iterable<StoredEvent> loadBatch(TransportTarget target) { return new ArrayList<>(store); }
    public void removeAll(Iterable<StoredEvent> events) { events.forEach(store::remove); }
    public <T> T runCriticalSection(Supplier<T> work) {
        sections++;
        inSection = true;
        // The flag is cleared in finally, so work that throws cannot leave send seeing inSection
        // as true.
        try { return work.get(); } finally { inSection = false; }
    }
    /**
     * This fails the test if the uploader calls the backend while inside a critical section.
     */
    public O000oOo000_2 send(UploadBatch batch) { assertFalse(inSection); sent.add(batch); return reply; }
    public void schedule(TransportTarget target, int attempt) { scheduledAttempts.add(attempt); }
    /**
     * No case here may take the delayed path, so any call fails the test.
     */
    public void scheduleWithDelay(TransportTarget target, int attempt, boolean force) { fail(); }

    void upload(String backend, int attempt) {
        store.add(new StoredEvent("a"));
        store.add(new StoredEvent("b"));
        // The backend lookup yields this test only for the name b; any other name gets null, which
        // is the unknown-backend case.
        new EventUploader(null, name -> name.equals("b") ? this : null, this, this, null, this, null)
                .upload(new TransportTarget(backend, extras), attempt);
    }

    @Test
    public void sendsPendingEventsAndRemovesThem() {
        upload("b", 1);
        assertEquals(1, sent.size());
        assertEquals(List.of("a", "b"), sent.get(0).events);
        assertSame(extras, sent.get(0).extras);
        assertTrue(store.isEmpty() && scheduledAttempts.isEmpty());
        // Two sections are expected after a send, against one in nothingPendingSendsNothing, where
        // the store starts empty.
        assertEquals(2, sections);
    }

    @Test
    public void nothingPendingSendsNothing() {
        new EventUploader(null, name -> this, this, this, null, this, null).upload(new TransportTarget("b", extras), 1);
        assertTrue(sent.isEmpty());
        assertEquals(1, sections);
    }

    @Test
    public void unknownBackendDeletesBatch() {
        upload("x", 1);
        // An unknown backend still drops the pending events, sends nothing and schedules no retry.
        assertTrue(sent.isEmpty() && store.isEmpty() && scheduledAttempts.isEmpty());
        assertEquals(2, sections);
    }

    @Test
    public void transientErrorKeepsEventsAndReschedules() {
        reply = new O000oOo000_2(Status.TRANSIENT_ERROR);
        upload("b", 3);
        assertEquals(2, store.size());
        // A transient error keeps both events and schedules attempt 3 + 1.
        assertEquals(List.of(4), scheduledAttempts);
    }
}
