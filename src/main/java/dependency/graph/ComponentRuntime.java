package dependency.graph;

// The runtime that owns the components' providers.
public class ComponentRuntime {
    /** Read by the provider jobs in DispatchRunnable. */
    public static int mode;
}
