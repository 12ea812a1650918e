/*
 * Callback that accepts two non-null arguments of independent types.
 */
package app.client;

import androidx.annotation.NonNull;

public interface TwoArgConsumer<T, U> {

    void accept(@NonNull T t, @NonNull U u);
}
