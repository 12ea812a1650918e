/*
 * Unchecked exception that keeps the cycle's components; its message lists them through the list's
 * toString.
 */
package dependency.graph;

import java.util.List;

/** Thrown when the direct dependencies of some components form a cycle. */
public class DependencyCycleException extends RuntimeException {
    public final List<Component<?>> componentsInCycle;

    public DependencyCycleException(List<Component<?>> componentsInCycle) {
        super("Dependency cycle detected: " + componentsInCycle);
        this.componentsInCycle = componentsInCycle;
    }
}
