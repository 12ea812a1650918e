package dependency.graph;

import inject.Provider;

// Provider that creates an instance through the component's factory on every get.
public final class ProxyProvider implements Provider {
    public final ComponentRuntime component;
    public final Component<?> dependency;

    @Override
    public Object get() {
        ComponentRuntime deferred = this.component;
        Component<?> dependency = this.dependency;
        // Builds a new instance on every call, with a container restricted to this dependency.
        return dependency.factory.create(new RestrictedComponentContainer(dependency, deferred));
    }

    public ProxyProvider(ComponentRuntime deferred, Component<?> dependency) {
        this.component = deferred;
        this.dependency = dependency;
    }
}
