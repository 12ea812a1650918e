/*
 * Read-only contract for a bundled module: loader and module versions, id, name, creator class, an
 * optional executor, and isAvailable.
 */
package options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

// Options describing a bundled text recognition module and the executor its work runs on.
public interface TextRecognizerOptionsInterface {

  int getLoaderVersion();

  @NonNull
  String getModuleId();

  int getModuleVersion();

  @NonNull
  String getModuleName();

  @NonNull
  String getCreatorClassName();

  @Nullable
  Executor getExecutor();

  boolean isAvailable();
}
