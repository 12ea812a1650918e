/*
 * Checks that a new NoOptions equals INSTANCE with the same hash code, while an unrelated object
 * does not.
 */
package app.signin;

import static org.junit.Assert.*;

import org.junit.Test;

public class NoOptionsTest {
    @Test
    public void allAreEqual() {
        NoOptions options = new NoOptions();
        assertEquals(NoOptions.INSTANCE, options);
        assertEquals(NoOptions.INSTANCE.hashCode(), options.hashCode());
        assertNotEquals(options, new Object());
    }
}
