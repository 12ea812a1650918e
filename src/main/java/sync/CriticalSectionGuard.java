package sync;

import java.util.function.Supplier;

/**
 * Runs work so that no other critical section of the same guard runs at the same time.
 */
public interface CriticalSectionGuard {

    <T> T runCriticalSection(Supplier<T> work);
}
