/*
 * Schedules a later upload for a transport target with an attempt number, optionally delayed and
 * forced.
 */
package transport.dispatch;

import routing.TransportTarget;

public interface UploadScheduler {
    void schedule(TransportTarget transportTarget, int attempt);

    void scheduleWithDelay(TransportTarget transportTarget, int attempt, boolean force);
}
