// Stand-in for the Play services sign-in options extension that this project reads from a parcel.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

public final class GoogleSignInOptionsExtensionParcelable {

    public final int versionCode;

    public final int value;

    public final Bundle bundle;

    public GoogleSignInOptionsExtensionParcelable(int versionCode, int value, Bundle bundle) {
        this.versionCode = versionCode;
        this.value = value;
        this.bundle = bundle;
    }
}
