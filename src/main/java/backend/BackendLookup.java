package backend;

import androidx.annotation.Nullable;

/**
 * Finds the backend that a transport target names.
 */
public interface BackendLookup {

    /**
     * Null when no backend has this name.
     */
    @Nullable
    UploadBackend find(String name);
}
