package inject;

/** Held by a deferred provider until a provider is installed into it. */
public interface DeferredHandler {
}
