/*
 * Groups the three values of one sign-in, all fixed at construction. scopes is a raw Set stored as
 * given, so the type of its elements is not checked.
 */
package signin;

import app.client.ConnectionFailureCallback;
import app.signin.SignInCallbacks;

import java.util.Set;

/**
 * One sign-in: the callback that receives its outcome, the sign-in client, and the requested scopes.
 */
public final class SignInFlow {

    public final ConnectionFailureCallback callback;

    public final SignInCallbacks signInClient;

    public final Set scopes;

    public SignInFlow(ConnectionFailureCallback callback, SignInCallbacks signInClient, Set scopes) {
        this.callback = callback;
        this.signInClient = signInClient;
        this.scopes = scopes;
    }
}
