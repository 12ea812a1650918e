package dependency.graph;

// The runtime that owns the components' providers.
public class ComponentRuntime {
}
