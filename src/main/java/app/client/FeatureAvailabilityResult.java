/*
 * Feature-availability record that also carries a two-argument callback; the superclass
 * constructor stores the features, flag and method key.
 */
package app.client;

import com.google.android.gms.common.Feature;

public final class FeatureAvailabilityResult extends FeatureAvailability {

  public final TwoArgConsumer callback;

  public FeatureAvailabilityResult(TwoArgConsumer callback, Feature[] features, boolean flag, int methodKey) {

    super(features, flag, methodKey);
    this.callback = callback;
  }
}
