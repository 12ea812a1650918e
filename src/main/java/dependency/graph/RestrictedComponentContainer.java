/*
 * Pairs the component being built with the runtime. It declares no methods itself, so any
 * restriction comes from the code that reads these two fields.
 */
package dependency.graph;

import container.ComponentContainer;

// Container handed to a component's factory, limited to that component.
public final class RestrictedComponentContainer implements ComponentContainer {
    public final Component<?> component;
    public final ComponentRuntime runtime;

    public RestrictedComponentContainer(Component<?> component, ComponentRuntime runtime) {
        this.component = component;
        this.runtime = runtime;
    }
}
