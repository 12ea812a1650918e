/*
 * Stateless provider that returns null, shared as INSTANCE; the private constructor keeps other
 * classes from making more.
 */
package dependency.graph;

import inject.Provider;

// Provider that has no value yet.
public final class EmptyProvider implements Provider {
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    private EmptyProvider() {
    }

    @Override
    public Object get() {
        return null;
    }
}
