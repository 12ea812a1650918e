// Stand-in for the Play services state check that this project calls.
package com.google.android.gms.common.internal;

public final class O0OOooO0oO0_2 {

    private O0OOooO0oO0_2() {
    }

    public static void O0OOooO0oO0(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
