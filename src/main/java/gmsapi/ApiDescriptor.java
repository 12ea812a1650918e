/*
 * Holder class grouping the Client, ClientBuilder and Options types of one API. Client is the type
 * the rest of the code drives: disconnect ends a connection with a text reason, and
 * onAccountResolved is how ConnectionFailureRunnable hands a stored accessor and its scopes to the
 * client.
 */
package gmsapi;

import androidx.annotation.NonNull;

import java.util.Set;

/**
 * Holds the types that describe an API: its client, how a client is built, and its options.
 */
public final class ApiDescriptor {

    /**
     * Private, so the holder itself is never instantiated; only its nested types are used.
     */
    private ApiDescriptor() {
    }

    /**
     * A client of an API.
     */
    public interface Client {

        /**
         * Disconnects the client; the reason is given as text.
         */
        void disconnect(@NonNull String reason);

        /**
         * Receives the resolved account accessor with the scopes it was requested for.
         */
        void onAccountResolved(@NonNull com.google.android.gms.common.internal.OO0OoO00OOo_2 accountAccessor, @NonNull Set scopes);
    }

    /**
     * Builds the clients of an API.
     */
    public abstract static class ClientBuilder {
    }

    /**
     * Options given to an API.
     */
    public interface Options {
    }
}
