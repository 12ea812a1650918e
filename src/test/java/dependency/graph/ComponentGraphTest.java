package dependency.graph;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import transport.dispatch.DispatchRunnable;

public class ComponentGraphTest {
    static Component<?> c(Class<?> i, boolean value, Dependency... deps) {
        return new Component<>(Set.of(i), Set.of(deps), x -> x, value);
    }

    @Test
    public void validateRefusesTwoValuesAndCycles() {
        assertThrows(IllegalArgumentException.class,
                () -> ComponentGraph.validate(List.of(c(String.class, true), c(String.class, true))));
        // a value component's set dependency on the set components of String closes the cycle
        Component<?> a = c(Integer.class, true, new Dependency(String.class, 0, true));
        Component<?> b = c(String.class, false, new Dependency(Integer.class, 0, false));
        DependencyCycleException e = assertThrows(DependencyCycleException.class,
                () -> ComponentGraph.validate(List.of(a, b)));
        assertEquals(Set.of(a, b), new HashSet<>(e.componentsInCycle));
        ComponentGraph.validate(List.of(c(Integer.class, true, new Dependency(String.class, 1, true)), b));
    }

    @Test
    public void setComponentsShareAndNeverClashWithValue() {
        ComponentGraph.validate(List.of(c(String.class, false), c(String.class, false), c(String.class, true)));
    }

    @Test
    public void constantAndProxyProviders() {
        Object v = new Object();
        assertSame(v, new ConstantProvider(v).create(null));
        Component<?> p = c(Object.class, false);
        ProxyProvider pp = new ProxyProvider(new ComponentRuntime(), p);
        Object o = pp.get();
        assertNotSame(o, pp.get());
        assertSame(p, ((RestrictedComponentContainer) o).component);
    }

    @Test
    public void lazySetResolvesOnceThenTakesAdditionsAtOnce() {
        int[] n = {0};
        LazySetProvider<Object> ls = new LazySetProvider<>(List.of(() -> ++n[0]));
        new DispatchRunnable(ls, () -> "b").run();
        Set<?> s = (Set<?>) ls.get();
        assertEquals(Set.of(1, "b"), s);
        assertThrows(UnsupportedOperationException.class, s::clear);
        new DispatchRunnable(ls, () -> "c").run();
        assertEquals(Set.of(1, "b", "c"), ls.get());
        assertEquals(1, n[0]);
    }

    @Test
    public void deferredInstallsOnce() {
        DeferredProvider d = new DeferredProvider(new DefaultDeferredHandler());
        assertNull(d.get());
        Runnable r = new DispatchRunnable(d, () -> "v");
        r.run();
        assertEquals("v", d.get());
        assertThrows(IllegalStateException.class, r::run);
    }
}
