/*
 * Immutable description of one dependency. Example: injection 0 with set false is a direct single
 * dependency that takes part in cycle detection.
 */
package dependency.graph;

/**
 * A dependency on an interface. Injection 0 is a direct dependency; any other injection is
 * resolved later and is left out of cycle detection. A set dependency asks for every set
 * contribution to the interface.
 */
public final class Dependency {
    public final Class<?> anInterface;
    public final int injection;
    private final boolean set;

    public Dependency(Class<?> anInterface, int injection, boolean set) {
        this.anInterface = anInterface;
        this.injection = injection;
        this.set = set;
    }

    public boolean isSet() {
        return set;
    }
}
