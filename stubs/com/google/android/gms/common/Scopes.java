// Stand-in for the Play services scope names that this project reads.
package com.google.android.gms.common;

public final class Scopes {

    public static final String PROFILE = "profile";

    public static final String EMAIL = "email";

    private Scopes() {
    }
}
