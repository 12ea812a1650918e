// Stand-in for the Play services client that this project disconnects, with its connection report callback.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public class O000Oo0O0Oo00_2 {

    /** Disconnects the client; this stand-in holds no connection. */
    public void Oo00Ooo0Ooo0O() {
    }

    /** Receives the result of a connection attempt. */
    public interface O000oOo000_2 {

        void Ooo000000oO0o(ConnectionResult connectionResult);
    }
}
