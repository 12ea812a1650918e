// Stand-in for the Play services API connection that this project calls: its client, its manager, and the failure it records.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

import gmsapi.ApiDescriptor;

public final class O0000oO0o0o00_2 {

    public final ApiDescriptor.Client Ooo000000oO0o_11;

    public final O000Oo0O0Oo00_2 Ooo000000oO0o_4;

    public ConnectionResult failure;

    public Exception failureException;

    public O0000oO0o0o00_2(O000Oo0O0Oo00_2 manager, ApiDescriptor.Client client) {
        this.Ooo000000oO0o_4 = manager;
        this.Ooo000000oO0o_11 = client;
    }

    /** Records a failure of the connection. */
    public void O000O0oo0Oo0(ConnectionResult result, Exception exception) {
        this.failure = result;
        this.failureException = exception;
    }
}
