// Stand-in for the Play services account resolution that this project reads: its result and its account accessor.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public final class zav {

    public final ConnectionResult Ooo000000oO0o_5;

    private final OO0OoO00OOo_2 accountAccessor;

    public zav(ConnectionResult result, OO0OoO00OOo_2 accountAccessor) {
        this.Ooo000000oO0o_5 = result;
        this.accountAccessor = accountAccessor;
    }

    /** The resolved account accessor, or null. */
    public OO0OoO00OOo_2 O0OO0oOO0O() {
        return accountAccessor;
    }
}
