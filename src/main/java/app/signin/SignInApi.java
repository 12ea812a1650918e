/*
 * Holds the default sign-in client builder; the static block constructs profile and email Scope
 * objects and discards them.
 */
package app.signin;

import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;

import gmsapi.ApiDescriptor;

public final class SignInApi {

    public static final ApiDescriptor.ClientBuilder DEFAULT_OPTIONS = new DefaultSignInOptions();

    static {
        new Scope(Scopes.PROFILE);
        new Scope(Scopes.EMAIL);
    }
}
