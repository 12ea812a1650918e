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
    List<Integer> sched = new ArrayList<>();
    int sections;
    boolean in;
    O000oOo000_2 reply = new O000oOo000_2(Status.OK);
    byte[] ex = {1};

    public Iterable<StoredEvent> loadBatch(TransportTarget t) { return new ArrayList<>(store); }
    public void removeAll(Iterable<StoredEvent> es) { es.forEach(store::remove); }
    public <T> T runCriticalSection(Supplier<T> w) {
        sections++;
        in = true;
        try { return w.get(); } finally { in = false; }
    }
    public O000oOo000_2 send(UploadBatch b) { assertFalse(in); sent.add(b); return reply; }
    public void schedule(TransportTarget t, int a) { sched.add(a); }
    public void scheduleWithDelay(TransportTarget t, int a, boolean f) { fail(); }

    void upload(String backend, int attempt) {
        store.add(new StoredEvent("a"));
        store.add(new StoredEvent("b"));
        new EventUploader(null, n -> n.equals("b") ? this : null, this, this, null, this, null)
                .upload(new TransportTarget(backend, ex), attempt);
    }

    @Test
    public void sendsPendingEventsAndRemovesThem() {
        upload("b", 1);
        assertEquals(1, sent.size());
        assertEquals(List.of("a", "b"), sent.get(0).events);
        assertSame(ex, sent.get(0).extras);
        assertTrue(store.isEmpty() && sched.isEmpty());
        assertEquals(2, sections);
    }

    @Test
    public void nothingPendingSendsNothing() {
        new EventUploader(null, n -> this, this, this, null, this, null).upload(new TransportTarget("b", ex), 1);
        assertTrue(sent.isEmpty());
        assertEquals(1, sections);
    }

    @Test
    public void unknownBackendDeletesBatch() {
        upload("x", 1);
        assertTrue(sent.isEmpty() && store.isEmpty() && sched.isEmpty());
        assertEquals(2, sections);
    }

    @Test
    public void transientErrorKeepsEventsAndReschedules() {
        reply = new O000oOo000_2(Status.TRANSIENT_ERROR);
        upload("b", 3);
        assertEquals(2, store.size());
        assertEquals(List.of(4), sched);
    }
}
