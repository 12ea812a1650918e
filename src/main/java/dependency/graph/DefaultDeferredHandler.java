package dependency.graph;

import inject.DeferredHandler;

// The handler a deferred provider starts with.
public final class DefaultDeferredHandler implements DeferredHandler {
}
