/*
 * Abstract client with paired register and unregister calls for ConnectionFailedListener. Both
 * calls take a non-null listener, and subclasses decide how listeners are stored.
 */
package gmsapi;

import androidx.annotation.NonNull;

/**
 * A client to which listeners for failed connections can be registered and removed.
 */
public abstract class ApiClient {

    public abstract void registerConnectionFailedListener(@NonNull ConnectionFailedListener listener);

    public abstract void unregisterConnectionFailedListener(@NonNull ConnectionFailedListener listener);

    /**
     * A listener that is registered with an ApiClient.
     */
    public interface ConnectionFailedListener {
    }
}
