/*
 * Returns the built instance as a plain Object, which leaves any cast to the caller.
 */
package dependency.graph;

import container.ComponentContainer;

// Builds a component's instance from the container it is given.
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
