// Stand-in for the Play services API manager that this project calls: its handler and its connections by key.
package com.google.android.gms.common.api.internal;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public final class O000Oo0O0Oo00_2 {

    public final Handler Ooo000000oO0o_16;

    public final Map Ooo000000oO0o_12 = new HashMap();

    public O000Oo0O0Oo00_2(Handler handler) {
        this.Ooo000000oO0o_16 = handler;
    }
}
