/*
 * Handles a sign-in connection failure for one connection key in two steps. The callback does not
 * act directly: it posts a ConnectionFailureRunnable carrying this listener and the result to the
 * manager's handler. handleConnectionFailure then looks up the live connection for the key in the
 * manager's map, disconnects its client with a reason naming the client class and the result, and
 * passes the result on to that connection. accountAccessor, scopes and ready start empty, and
 * nothing shown here changes them.
 */
package app.client;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

import gmsapi.ApiDescriptor;

import java.util.Set;

public final class SignInClientListener implements com.google.android.gms.common.internal.O000Oo0O0Oo00_2.O000oOo000_2, ConnectionFailureCallback {

    public final ConnectionKey connectionKey;

    public final ApiDescriptor.Client client;

    public final com.google.android.gms.common.api.internal.O000Oo0O0Oo00_2 apiManager;

    @Nullable
    public com.google.android.gms.common.internal.OO0OoO00OOo_2 accountAccessor = null;

    @Nullable
    public Set scopes = null;

    public boolean ready = false;

    public SignInClientListener(com.google.android.gms.common.api.internal.O000Oo0O0Oo00_2 apiManager, ApiDescriptor.Client client, ConnectionKey connectionKey) {

        this.apiManager = apiManager;
        this.client = client;

        this.connectionKey = connectionKey;
    }

    @Override
    public final void Ooo000000oO0o(@NonNull ConnectionResult connectionResult) {

        apiManager.Ooo000000oO0o_16.post(new ConnectionFailureRunnable(this, connectionResult));
    }

    @WorkerThread
    public final void handleConnectionFailure(ConnectionResult connectionResult) {

        com.google.android.gms.common.api.internal.O0000oO0o0o00_2 apiConnection = (com.google.android.gms.common.api.internal.O0000oO0o0o00_2) apiManager.Ooo000000oO0o_12.get(connectionKey);

        // If the map has no entry for this key, the failure is skipped silently.
        if (apiConnection != null) {

            ApiDescriptor.Client connectionClient = apiConnection.Ooo000000oO0o_11;

            // Fails fast unless the caller is on the manager's handler thread, so the disconnect
            // and the result delivery both run there.
            Preconditions.checkHandlerThread(apiConnection.Ooo000000oO0o_4.Ooo000000oO0o_16);
            connectionClient.disconnect("onSignInFailed for " + connectionClient.getClass().getName() + " with " + connectionResult);
            apiConnection.O000O0oo0Oo0(connectionResult, null);
        }
    }
}
