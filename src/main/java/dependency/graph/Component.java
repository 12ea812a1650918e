/*
 * Immutable definition of a component: the interfaces it provides, its dependencies, and its
 * factory, all kept exactly as passed in. The sets are not copied, so later changes to them show
 * through. Only the value flag is private and is read through isValue.
 */
package dependency.graph;

import java.util.Set;

/**
 * A component definition: the interfaces it provides, what it depends on and the factory that
 * builds it. A value component is the single provider of its interfaces; any other component
 * contributes to a set and may share an interface with others.
 */
public final class Component<T> {
    public final Set<Class<?>> providedInterfaces;
    public final Set<Dependency> dependencies;
    public final ComponentFactory factory;
    private final boolean value;

    public Component(Set<Class<?>> providedInterfaces, Set<Dependency> dependencies,
            ComponentFactory factory, boolean value) {
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.factory = factory;
        this.value = value;
    }

    public boolean isValue() {
        return value;
    }
}
