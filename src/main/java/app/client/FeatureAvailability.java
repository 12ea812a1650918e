/*
 * Record of the required features, a flag and a method key, all set once in the constructor; the
 * features array is kept by reference as passed.
 */
package app.client;

import com.google.android.gms.common.Feature;

/**
 * The features a call needs, with a flag and a method key. Declares no abstract method.
 */
public abstract class FeatureAvailability {

    public final Feature[] features;

    public final boolean flag;

    public final int methodKey;

    public FeatureAvailability(Feature[] features, boolean flag, int methodKey) {
        this.features = features;
        this.flag = flag;
        this.methodKey = methodKey;
    }
}
