/*
 * Checks that registering a connection-failure listener on a ConnectionlessClient always throws
 * UnsupportedOperationException instead of keeping the listener.
 */
package app.client;

import static org.junit.Assert.assertThrows;

import gmsapi.ApiClient;
import org.junit.Test;

public class ConnectionlessClientTest {
    @Test
    public void refusesListenerRegistration() {
        assertThrows(UnsupportedOperationException.class,
            () -> new ConnectionlessClient().registerConnectionFailedListener(new ApiClient.ConnectionFailedListener() {}));
    }
}
