/*
 * Tests component validation and the providers used by the graph. validate rejects two value
 * components for one interface, and rejects cycles, while set components for one interface may sit
 * together and beside a value component. The provider tests cover a constant provider, a proxy
 * that builds a new restricted container on each get, a lazy set filled once under a lock, and a
 * deferred provider that can be installed only once.
 */
package dependency.graph;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import transport.dispatch.DispatchRunnable;

public class ComponentGraphTest {
    /**
     * Builds a component providing one interface; value true makes a value component and false a
     * set component, and its factory returns the container it is given.
     */
    static Component<?> component(Class<?> anInterface, boolean value, Dependency... dependencies) {
        return new Component<>(Set.of(anInterface), Set.of(dependencies), container -> container, value);
    }

    @Test
    public void validateRefusesTwoValuesAndCycles() {
        // Two value components for String fail with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> ComponentGraph.validate(List.of(component(String.class, true), component(String.class, true))));
        // a value component's set dependency on the set components of String closes the cycle
        Component<?> integerValue = component(Integer.class, true, new Dependency(String.class, 0, true));
        Component<?> stringSet = component(String.class, false, new Dependency(Integer.class, 0, false));
        DependencyCycleException cycle = assertThrows(DependencyCycleException.class,
                () -> ComponentGraph.validate(List.of(integerValue, stringSet)));
        // The exception names both members of the cycle, in any order.
        assertEquals(Set.of(integerValue, stringSet), new HashSet<>(cycle.componentsInCycle));
        // The same dependency with a middle argument of 1 instead of 0 validates with no cycle.
        ComponentGraph.validate(List.of(component(Integer.class, true, new Dependency(String.class, 1, true)), stringSet));
    }

    @Test
    public void setComponentsShareAndNeverClashWithValue() {
        // Two set components and one value component for String validate without error.
        ComponentGraph.validate(List.of(component(String.class, false), component(String.class, false), component(String.class, true)));
    }

    @Test
    public void constantAndProxyProviders() {
        Object value = new Object();
        // create returns the held value even when given null.
        assertSame(value, new ConstantProvider(value).create(null));
        Component<?> proxied = component(Object.class, false);
        ProxyProvider proxy = new ProxyProvider(new ComponentRuntime(), proxied);
        Object container = proxy.get();
        // Each get builds a new container.
        assertNotSame(container, proxy.get());
        // The container keeps the component it was made for.
        assertSame(proxied, ((RestrictedComponentContainer) container).component);
    }

    @Test
    public void lazySetResolvesOnceThenTakesAdditionsAtOnce() {
        int[] resolved = {0};
        // One supplier that counts its calls, so resolved shows how often the set was filled.
        LazySetProvider<Object> lazySet = new LazySetProvider<>(List.of(() -> ++resolved[0]));
        // Adds b through DispatchRunnable before any get.
        new DispatchRunnable(lazySet, () -> "b").run();
        Set<?> set = (Set<?>) lazySet.get();
        // The first get runs the supplier, giving 1, and includes the b added earlier.
        assertEquals(Set.of(1, "b"), set);
        // The returned set can't be changed directly.
        assertThrows(UnsupportedOperationException.class, set::clear);
        new DispatchRunnable(lazySet, () -> "c").run();
        // Adding after resolution shows up in the set at once, without running the supplier again.
        assertEquals(Set.of(1, "b", "c"), lazySet.get());
        assertEquals(1, resolved[0]);
    }

    @Test
    public void lazySetMakesAnotherThreadWaitUntilFilled() throws Exception {
        CountDownLatch resolving = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // The supplier blocks until release, keeping the first get in the middle of resolution.
        LazySetProvider<Object> lazySet = new LazySetProvider<>(List.of(() -> {
            resolving.countDown();
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return "a";
        }));
        Thread first = new Thread(lazySet::get);
        first.start();
        resolving.await();
        Set<Object> seen = new HashSet<>();
        Thread second = new Thread(() -> seen.addAll((Set<?>) lazySet.get()));
        second.start();
        // Waits until the second get is blocked or done, so it is known to start while the first
        // is still resolving.
        while (second.getState() != Thread.State.BLOCKED && second.isAlive()) {
            Thread.sleep(1);
        }
        release.countDown();
        first.join();
        second.join();
        // The second thread got the full set, not an empty or partial one.
        assertEquals(Set.of("a"), seen);
    }

    @Test
    public void deferredInstallsOnce() {
        DeferredProvider deferred = new DeferredProvider(new DefaultDeferredHandler());
        // Before any install, get returns null.
        assertNull(deferred.get());
        Runnable install = new DispatchRunnable(deferred, () -> "v");
        install.run();
        assertEquals("v", deferred.get());
        // Running the same install a second time throws IllegalStateException.
        assertThrows(IllegalStateException.class, install::run);
    }
}
