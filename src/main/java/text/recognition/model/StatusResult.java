/*
 * Immutable RecognitionResult whose equals, hashCode and toString cover all three fields, so
 * status and textParcel must be non-null.
 */
package text.recognition.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;

// Result holding a status, a text parcel and whether it came from a cold call.
public final class StatusResult extends RecognitionResult {
  public final RecognitionStatus status;
  public final zbue textParcel;
  public final boolean fromColdCall;

  @Override
  public final RecognitionStatus getStatus() {
    return status;
  }

  @Override
  public final boolean isFromColdCall() {
    return fromColdCall;
  }

  @Override
  public final zbue getTextParcel() {
    return textParcel;
  }

  public StatusResult(RecognitionStatus status, zbue textParcel, boolean fromColdCall) {
    this.status = status;
    this.textParcel = textParcel;
    this.fromColdCall = fromColdCall;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof RecognitionResult) {
      RecognitionResult that = (RecognitionResult) o;
      // Comparison goes through the RecognitionResult getters, so any subclass with equal values
      // counts as equal. The status check relies on that status's own equals.
      return this.status.equals(that.getStatus())
          && this.textParcel.equals(that.getTextParcel())
          && this.fromColdCall == that.isFromColdCall();
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Folds the status and parcel hashes together with multiplier 1000003, then adds the flag as
    // 1231 for true or 1237 for false, the values Boolean.hashCode uses.
    return ((((status.hashCode() ^ 1000003) * 1000003) ^ textParcel.hashCode()) * 1000003)
        ^ (fromColdCall ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    return "VkpResults{status="
        + status.toString()
        + ", textParcel="
        + textParcel.toString()
        + ", fromColdCall="
        + fromColdCall
        + "}";
  }
}
