// Stand-in for the Play services sign-in response that this project reads: its result and its account resolution.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

public final class zak {

    public final ConnectionResult Ooo000000oO0o_4;

    public final zav Ooo000000oO0o_5;

    public zak(ConnectionResult result, zav resolution) {
        this.Ooo000000oO0o_4 = result;
        this.Ooo000000oO0o_5 = resolution;
    }
}
