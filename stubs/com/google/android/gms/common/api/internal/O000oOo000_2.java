// Stand-in for the Play services listener holder that this project calls: it holds one listener.
package com.google.android.gms.common.api.internal;

public final class O000oOo000_2 {

    public volatile Object Ooo000000oO0o_4;

    public O000oOo000_2(Object listener) {
        this.Ooo000000oO0o_4 = listener;
    }

    /** Tells a held listener of a change. */
    public interface O000Oo0O0Oo00_2 {
    }
}
