/*
 * Forwards every get to the current delegate. Because delegate is volatile, a provider installed
 * on one thread is seen by the next get on any thread. Until then get returns null.
 */
package dependency.graph;

import inject.DeferredHandler;
import inject.Provider;

/**
 * A {@link Provider} whose value becomes available later: it asks its delegate, which stays
 * {@link EmptyProvider#INSTANCE} until a provider is installed.
 */
public final class DeferredProvider implements Provider {
    public DeferredHandler handler;

    public volatile Provider delegate = EmptyProvider.INSTANCE;

    public DeferredProvider(DeferredHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
