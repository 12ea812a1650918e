// Stand-in for the Play services equality helper that this project calls.
package com.google.android.gms.common.internal;

public final class Objects {

    private Objects() {
    }

    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
