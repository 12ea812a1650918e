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
    static class C extends com.google.android.gms.common.internal.O000Oo0O0Oo00_2 implements SignInCallbacks {
        int off;
        Object msg, acc, sco;
        public void Oo00Ooo0Ooo0O() { off++; }
        public void disconnect(String r) { msg = r; }
        public void onAccountResolved(OO0OoO00OOo_2 a, Set s) { acc = a; sco = s; }
    }

    final C c = new C(), sc = new C();
    final O000Oo0O0Oo00_2 m = new O000Oo0O0Oo00_2(new Handler(Looper.getMainLooper()));
    final ConnectionKey k = new ConnectionKey();
    final SignInClientListener l = new SignInClientListener(m, c, k);
    final O0000oO0o0o00_2 conn = new O0000oO0o0o00_2(m, c);
    final OO0OoO00OOo_2 a = new OO0OoO00OOo_2() {};
    final Set<String> s = Set.of("x");

    void signIn(int code, int resolve, OO0OoO00OOo_2 acc) {
        new DispatchRunnable(new SignInFlow(l, sc, s), new zak(new ConnectionResult(code), new zav(new ConnectionResult(resolve), acc))).run();
    }

    @Test
    public void signInSuccessReachesClientOnceReady() {
        signIn(0, 0, a);
        assertNull(c.acc);
        l.Ooo000000oO0o(new ConnectionResult(0));
        assertNull(c.acc);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(l.ready);
        assertSame(a, c.acc);
        assertSame(s, c.sco);
        c.acc = null;
        signIn(0, 0, a);
        assertSame(a, c.acc);
        assertEquals(2, sc.off);
    }

    @Test
    public void failuresDisconnectAndReachConnection() {
        m.Ooo000000oO0o_12.put(k, conn);
        ConnectionResult r = new ConnectionResult(8);
        l.Ooo000000oO0o(r);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(r, conn.failure);
        assertTrue(c.msg.toString().startsWith("onSignInFailed"));
        assertFalse(l.ready);
        signIn(7, 0, a);
        assertEquals(7, conn.failure.code);
        signIn(0, 5, a);
        assertEquals(5, conn.failure.code);
        signIn(0, 0, null);
        assertEquals(4, conn.failure.code);
        assertEquals(3, sc.off);
    }

    @Test
    public void keyWithoutConnectionIsIgnored() {
        l.handleConnectionFailure(new ConnectionResult(8));
        assertNull(c.msg);
    }
}
