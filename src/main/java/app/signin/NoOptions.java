/*
 * Singleton options value with no content: any two NoOptions instances are equal, and every
 * instance returns the same hash.
 */
package app.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;

import gmsapi.ApiDescriptor;

import java.util.Arrays;

public final class NoOptions implements ApiDescriptor.Options {

    @NonNull
    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoOptions)) {
            return false;
        }
        // Every compared pair is null against null, so once the type check passes this always
        // returns true.
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed array of default values, so every instance gets the same value, which
        // matches equals.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
