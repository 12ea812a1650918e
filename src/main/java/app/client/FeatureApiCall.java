/*
 * API method, identified by an integer key, that adds two checks against an API connection:
 * whether the call can run, and which features it needs.
 */
package app.client;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

public abstract class FeatureApiCall extends ApiMethod {

    public FeatureApiCall(int methodKey) {
        super(methodKey);
    }

    public abstract boolean isAvailable(com.google.android.gms.common.api.internal.O0000oO0o0o00_2 apiConnection);

    /**
     * May return null.
     */
    @Nullable
    public abstract Feature[] getRequiredFeatures(com.google.android.gms.common.api.internal.O0000oO0o0o00_2 apiConnection);
}
