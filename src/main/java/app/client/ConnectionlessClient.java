/*
 * An ApiClient variant that rejects connection-failure listeners. Both register and unregister
 * always throw UnsupportedOperationException, and because both methods are final, subclasses
 * cannot turn them back on.
 */
package app.client;

import androidx.annotation.NonNull;

import gmsapi.ApiClient;

public class ConnectionlessClient extends ApiClient {

    @Override
    public final void registerConnectionFailedListener(@NonNull ApiClient.ConnectionFailedListener listener) {

        throw new UnsupportedOperationException(
            "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method."
        );
    }

    @Override
    public final void unregisterConnectionFailedListener(@NonNull ApiClient.ConnectionFailedListener listener) {

        throw new UnsupportedOperationException(
            "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method."
        );
    }
}
