/*
 * Runs DispatchRunnable with two argument pairs and checks what each run does. With a job service
 * and null it finishes the job without asking for a reschedule. With a held listener and a
 * notifier it passes the notifier's state to that listener.
 */
package app.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.api.internal.O000oOo000_2;
import java.util.ArrayList;
import java.util.List;
import listeners.StateListener;
import notifiers.StateNotifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import transport.dispatch.DispatchRunnable;

@RunWith(RobolectricTestRunner.class)
public class JobAndStateDispatchTest {
    @Test
    public void jobFinishesWithoutReschedule() {
        JobInfoSchedulerService service = new JobInfoSchedulerService();
        // The second argument is null, yet the run must still mark the job finished.
        new DispatchRunnable(service, null).run();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void heldListenerIsToldTheState() {
        List<Object> got = new ArrayList<>();
        // The listener is the list's add method, so got records every state delivered.
        new DispatchRunnable(new O000oOo000_2((StateListener) got::add), new StateNotifier("on")).run();
        assertEquals(List.of("on"), got);
    }
}
