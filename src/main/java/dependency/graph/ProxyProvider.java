package dependency.graph;

import inject.Provider;

// Provider that creates an instance through the component's factory on every get.
public final class ProxyProvider implements Provider {
    public final ComponentRuntime runtime;
    public final Component<?> dependency;

    @Override
    public Object get() {
        // Builds a new instance on every call, with a container restricted to this dependency.
        return dependency.factory.create(new RestrictedComponentContainer(dependency, runtime));
    }

    public ProxyProvider(ComponentRuntime runtime, Component<?> dependency) {
        this.runtime = runtime;
        this.dependency = dependency;
    }
}
