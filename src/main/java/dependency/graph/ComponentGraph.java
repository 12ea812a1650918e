/*
 * Checks a list of components in two phases. First it indexes each component under every interface
 * it provides, keyed by interface and a flag. Then it links nodes through their dependencies and
 * strips leaves until none remain. Components that cannot be stripped are reported through
 * DependencyCycleException, and a second value component for one interface is rejected earlier
 * with IllegalArgumentException.
 */
package dependency.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Validates {@link Component} definitions for correctness. */
public class ComponentGraph {

    public static void validate(List<Component<?>> components) {
        Map<InterfaceKey, Set<ComponentNode>> componentMap = new HashMap<>(components.size());

        for (Component<?> component : components) {
            ComponentNode componentNode = new ComponentNode(component);
            for (Class<?> anInterface : component.providedInterfaces) {
                // Value components get direct false, and a key with that flag accepts a single
                // provider. Keys with true may hold several.
                boolean direct = !component.isValue();
                InterfaceKey key = new InterfaceKey(anInterface, direct);

                if (!componentMap.containsKey(key)) {
                    componentMap.put(key, new HashSet<ComponentNode>());
                }

                Set<ComponentNode> providers = componentMap.get(key);

                if (!providers.isEmpty() && !direct) {
                    throw new IllegalArgumentException(
                            String.format("Multiple components provide %s.", anInterface));
                }
                providers.add(componentNode);
            }
        }

        // build graph
        for (Set<ComponentNode> componentNodes : componentMap.values()) {
            for (ComponentNode componentNode : componentNodes) {
                for (Dependency dependency : componentNode.component.dependencies) {
                    // Only dependencies whose injection field is 0 create edges; the rest are
                    // ignored for cycle checking.
                    if (dependency.injection != 0) continue;
                    // The lookup flag comes from isSet(), so a set dependency finds providers
                    // registered with direct true.
                    InterfaceKey key =
                            new InterfaceKey(dependency.anInterface, dependency.isSet());

                    Set<ComponentNode> dependencyNodes = componentMap.get(key);

                    // A dependency that nothing provides adds no edge and raises no error here.
                    if (dependencyNodes == null) continue;

                    for (ComponentNode dependencyNode : dependencyNodes) {
                        componentNode.dependencies.add(dependencyNode);
                        dependencyNode.dependents.add(componentNode);
                    }
                }
            }
        }
        // A component providing several interfaces is one node in several key sets; merging them
        // into one set removes the repeats.
        Set<ComponentNode> allComponents = new HashSet<>();
        for (Set<ComponentNode> componentNodes : componentMap.values()) {
            allComponents.addAll(componentNodes);
        }
        Set<ComponentNode> firstPass = new HashSet<>();
        for (ComponentNode node : allComponents) {
            // A leaf is a node that nothing depends on, not a node without dependencies.
            if (node.isLeaf()) {
                firstPass.add(node);
            }
        }
        // repeatedly remove leaves; nodes that are never reached take part in a cycle
        int visitedNodes = 0;
        // Example: A depends on B, so A is the only leaf. Removing it empties B's dependents, B
        // joins the queue, and visitedNodes reaches 2. If B also depended on A, neither would be a
        // leaf and the count would stay 0.
        while (!firstPass.isEmpty()) {
            ComponentNode node = firstPass.iterator().next();
            firstPass.remove(node);

            ++visitedNodes;

            for (ComponentNode dependency : node.dependencies) {
                dependency.dependents.remove(node);
                if (dependency.isLeaf()) {
                    firstPass.add(dependency);
                }
            }
        }
        // The count is compared against the input list size, so every component must have been
        // removed for the check to pass.
        if (visitedNodes != components.size()) {
            List<Component<?>> unsatisfiedDependencies = new ArrayList<>();
            for (ComponentNode node : allComponents) {
                // Nodes left with both dependents and dependencies are the ones reported.
                if (!node.isLeaf() && !node.dependencies.isEmpty()) {
                    unsatisfiedDependencies.add(node.component);
                }
            }
            throw new DependencyCycleException(unsatisfiedDependencies);
        }
    }

    /**
     * The edge sets are changed during leaf removal, so a node's dependents no longer match its
     * inputs after validate runs.
     */
    public static class ComponentNode {
        public final Set<ComponentNode> dependencies = new HashSet<>();
        public final Set<ComponentNode> dependents = new HashSet<>();
        public final Component<?> component;

        public ComponentNode(Component<?> component) {
            this.component = component;
        }

        public boolean isLeaf() {
            return dependents.isEmpty();
        }
    }

    public static class InterfaceKey {
        public final Class<?> type;

        public final boolean direct;

        public InterfaceKey(Class<?> type, boolean direct) {
            this.type = type;
            this.direct = direct;
        }

        @Override
        public boolean equals(Object object) {
            if (!(object instanceof InterfaceKey)) return false;
            InterfaceKey other = (InterfaceKey) object;
            return other.type.equals(type) && other.direct == direct;
        }

        @Override
        public int hashCode() {
            // Mixes the type hash and the flag's Boolean hash with multiplier 1000003, consistent
            // with equals on both fields.
            return (type.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(direct).hashCode();
        }
    }
}
