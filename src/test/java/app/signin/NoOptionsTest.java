package app.signin;

import static org.junit.Assert.*;

import org.junit.Test;

public class NoOptionsTest {
    @Test
    public void allAreEqual() {
        NoOptions a = new NoOptions();
        assertEquals(NoOptions.INSTANCE, a);
        assertEquals(NoOptions.INSTANCE.hashCode(), a.hashCode());
        assertNotEquals(a, new Object());
    }
}
