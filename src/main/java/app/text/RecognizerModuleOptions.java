/*
 * Getter-only contract for the module's versions, id, creator class, library name and isDynamite
 * flag; only the executor may be null.
 */
package app.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * Describes a text recognition module that is loaded at run time, and the executor its work runs on.
 */
public interface RecognizerModuleOptions {

    int getModuleVersion();

    @NonNull
    String getModuleId();

    int getLoaderVersion();

    @NonNull
    String getCreatorClassName();

    @NonNull
    String getLibraryName();

    boolean isDynamite();

    @Nullable
    Executor getExecutor();
}
