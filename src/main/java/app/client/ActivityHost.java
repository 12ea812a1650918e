/*
 * Abstracts a component that can expose its Activity, which may be absent, and start intents that
 * return a result.
 */
package app.client;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ActivityHost {

  @Nullable
  Activity getActivity();

  void startActivityForResult(@NonNull Intent intent, int requestCode);
}
