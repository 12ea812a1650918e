/*
 * Wraps one listener and one connection result in a Runnable, so the outcome is handled later on
 * whichever thread runs it.
 */
package app.client;

import com.google.android.gms.common.ConnectionResult;

/**
 * Handles a connection report for a listener on the manager's handler thread. A successful result
 * marks the listener ready and hands an already stored accessor and scopes to the client; any
 * other result is handled as a connection failure.
 */
public final class ConnectionFailureRunnable implements Runnable {

    public final SignInClientListener listener;

    public final ConnectionResult connectionResult;

    public ConnectionFailureRunnable(SignInClientListener listener, ConnectionResult connectionResult) {
        this.listener = listener;
        this.connectionResult = connectionResult;
    }

    @Override
    public final void run() {
        // When this check is false the result goes straight to the listener's failure handling,
        // and ready stays unchanged.
        if (!connectionResult.Oo00Ooo0Ooo0O()) {
            listener.handleConnectionFailure(connectionResult);
            return;
        }
        // ready is set before the client is reached, even when no accessor is stored yet.
        listener.ready = true;
        // Without a stored accessor the client is reached later, when the sign-in succeeds.
        if (listener.accountAccessor != null) {
            listener.client.onAccountResolved(listener.accountAccessor, listener.scopes);
        }
    }
}
