package text.recognition.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.O0oOO00OoOo_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;

/** Holds a recognition status, a text parcel and whether it came from a cold call. */
public abstract class RecognitionResult {
  /**
   * Returns a StatusResult that contains the given status and an empty text parcel. The
   * fromColdCall field will be set to false.
   */
  public static RecognitionResult ofStatus(RecognitionStatus status) {
    // Builds a new parcel on every call, and the result is never marked as a cold call.
    return new StatusResult(status, new zbue("", O0oOO00OoOo_2.zbi()), /* fromColdCall= */ false);
  }

  /**
   * StatusResult.equals reads these getters from any subclass, so their values must stay fixed.
   */
  public abstract RecognitionStatus getStatus();

  public abstract zbue getTextParcel();

  public abstract boolean isFromColdCall();
}
