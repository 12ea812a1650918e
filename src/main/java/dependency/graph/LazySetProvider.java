package dependency.graph;

import inject.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A {@link Provider} that holds a set of pending providers and lazily resolves them into an
 * unmodifiable set on the first {@link #get()}.
 *
 * The values set is published before it is filled, so a request made on the same thread during
 * instantiation receives the partial set; other threads wait on the lock until it is filled.
 */
public class LazySetProvider<T> implements Provider {
    /**
     * Stays null until the first get. It is volatile so a read after pending is null sees the
     * filled set.
     */
    public volatile Set<T> values = null;

    // set to null after instantiation; the double-checked read tests it, not the published values
    public volatile Set<Provider<T>> pending;

    public LazySetProvider(Collection<Provider<T>> providers) {
        pending = Collections.newSetFromMap(new ConcurrentHashMap<Provider<T>, Boolean>());
        pending.addAll(providers);
    }

    @Override
    public Object get() {
        if (pending != null) {
            synchronized (this) {
                if (values == null) {
                    // ConcurrentHashMap rejects null keys, so a provider returning null throws
                    // NullPointerException. If a provider throws, values stays published with what
                    // was added so far.
                    values = Collections.newSetFromMap(new ConcurrentHashMap<T, Boolean>());
                    synchronized (this) {
                        for (Provider<T> provider : pending) {
                            values.add(provider.get());
                        }
                        // mark that we've instantiated them
                        pending = null;
                    }
                }
            }
        }

        // Each call wraps the one shared set in a new read-only view.
        return Collections.unmodifiableSet(values);
    }
}
