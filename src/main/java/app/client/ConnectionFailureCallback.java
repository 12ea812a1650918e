/*
 * Single-method callback through which a listener is handed a failed ConnectionResult.
 */
package app.client;

import com.google.android.gms.common.ConnectionResult;

/**
 * Receives a failed connection or sign-in result.
 */
public interface ConnectionFailureCallback {

    void handleConnectionFailure(ConnectionResult connectionResult);
}
