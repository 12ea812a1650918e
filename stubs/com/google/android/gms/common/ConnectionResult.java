// Stand-in for the Play services connection result that this project calls: a result code, 0 being success.
package com.google.android.gms.common;

public final class ConnectionResult {

    public final int code;

    public ConnectionResult(int code) {
        this.code = code;
    }

    /** True for a successful result. */
    public boolean Oo00Ooo0Ooo0O() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "ConnectionResult{code=" + code + "}";
    }
}
