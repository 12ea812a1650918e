/*
 * Tests SignInClientListener, which passes sign-in results to a client and passes failures to the
 * connection registered under its key. Sign-in outcomes are driven through DispatchRunnable with a
 * SignInFlow and a zak built from an outer result code, a resolve code and an account accessor.
 * The manager's handler posts to the main looper, so work happens only when the test idles it, and
 * assertions before and after idle show what is deferred.
 */
package app.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import app.signin.SignInCallbacks;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.O0000oO0o0o00_2;
import com.google.android.gms.common.api.internal.O000Oo0O0Oo00_2;
import com.google.android.gms.common.internal.OO0OoO00OOo_2;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignInFlow;
import transport.dispatch.DispatchRunnable;

@RunWith(RobolectricTestRunner.class)
public class SignInClientListenerTest {
    /**
     * Client that records calls: Oo00Ooo0Ooo0O counts up, disconnect keeps the reason, and
     * onAccountResolved keeps the accessor and scopes.
     */
    static class RecordingClient extends com.google.android.gms.common.internal.O000Oo0O0Oo00_2 implements SignInCallbacks {
        int disconnects;
        Object disconnectReason, accountAccessor, scopes;
        public void Oo00Ooo0Ooo0O() { disconnects++; }
        public void disconnect(String reason) { disconnectReason = reason; }
        public void onAccountResolved(OO0OoO00OOo_2 accessor, Set resolvedScopes) { accountAccessor = accessor; scopes = resolvedScopes; }
    }

    /**
     * client receives the listener's results; signInClient is the one the flow runs on, and each
     * signIn call triggers one Oo00Ooo0Ooo0O on it, as the counts in both tests show.
     */
    final RecordingClient client = new RecordingClient(), signInClient = new RecordingClient();
    /**
     * The handler posts to the main looper, which is why results wait for idle.
     */
    final O000Oo0O0Oo00_2 manager = new O000Oo0O0Oo00_2(new Handler(Looper.getMainLooper()));
    final ConnectionKey connectionKey = new ConnectionKey();
    final SignInClientListener listener = new SignInClientListener(manager, client, connectionKey);
    final O0000oO0o0o00_2 connection = new O0000oO0o0o00_2(manager, client);
    final OO0OoO00OOo_2 accountAccessor = new OO0OoO00OOo_2() {};
    final Set<String> scopes = Set.of("x");

    /**
     * Builds and runs one sign-in outcome: code is the outer result, resolveCode the result inside
     * zav, and accessor the resolved account; together they choose the path the flow takes.
     */
    void signIn(int code, int resolveCode, OO0OoO00OOo_2 accessor) {
        new DispatchRunnable(new SignInFlow(listener, signInClient, scopes),
                new zak(new ConnectionResult(code), new zav(new ConnectionResult(resolveCode), accessor))).run();
    }

    @Test
    public void signInSuccessReachesClientOnceReady() {
        // Both codes 0 with an accessor is the success path, but the listener is not ready yet, so
        // nothing reaches the client.
        signIn(0, 0, accountAccessor);
        assertNull(client.accountAccessor);
        // Code 0 makes the listener ready, but only once the main looper runs the posted work.
        listener.Ooo000000oO0o(new ConnectionResult(0));
        assertNull(client.accountAccessor);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(listener.ready);
        // The earlier success was held and delivered once ready, with the same accessor and scopes
        // objects.
        assertSame(accountAccessor, client.accountAccessor);
        assertSame(scopes, client.scopes);
        client.accountAccessor = null;
        // Once ready, a success reaches the client at once, without idling.
        signIn(0, 0, accountAccessor);
        assertSame(accountAccessor, client.accountAccessor);
        // Two signIn calls, two Oo00Ooo0Ooo0O calls on signInClient.
        assertEquals(2, signInClient.disconnects);
    }

    @Test
    public void failuresDisconnectAndReachConnection() {
        // Registers the connection under the listener's key so failures have a target.
        manager.Ooo000000oO0o_12.put(connectionKey, connection);
        ConnectionResult failure = new ConnectionResult(8);
        // A non-zero code is a failure: after idle it reaches the connection, disconnects the
        // client with a reason starting onSignInFailed, and leaves ready false.
        listener.Ooo000000oO0o(failure);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(failure, connection.failure);
        assertTrue(client.disconnectReason.toString().startsWith("onSignInFailed"));
        assertFalse(listener.ready);
        // A non-zero outer code is passed on as it is.
        signIn(7, 0, accountAccessor);
        assertEquals(7, connection.failure.code);
        // An outer code of 0 with resolve code 5 fails with 5.
        signIn(0, 5, accountAccessor);
        assertEquals(5, connection.failure.code);
        // Both codes 0 but no accessor still fails, with code 4.
        signIn(0, 0, null);
        assertEquals(4, connection.failure.code);
        assertEquals(3, signInClient.disconnects);
    }

    @Test
    public void keyWithoutConnectionIsIgnored() {
        // No connection is registered under the key, so the failure is dropped and the client is
        // not disconnected.
        listener.handleConnectionFailure(new ConnectionResult(8));
        assertNull(client.disconnectReason);
    }
}
