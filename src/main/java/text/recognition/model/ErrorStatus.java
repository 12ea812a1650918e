/*
 * Concrete status holding an error code and a wrapped exception value, with value equality and
 * hashing over both.
 */
package text.recognition.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.O0OOo0oOo0OOO_2;

public final class ErrorStatus extends RecognitionStatus {
  public final int errorCode;
  public final O0OOo0oOo0OOO_2 remoteException;

  @Override
  public final int getErrorCode() {
    return errorCode;
  }

  @Override
  public final O0OOo0oOo0OOO_2 getRemoteException() {
    return remoteException;
  }

  public ErrorStatus(int errorCode, O0OOo0oOo0OOO_2 remoteException) {
    this.errorCode = errorCode;
    this.remoteException = remoteException;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof RecognitionStatus) {
      RecognitionStatus that = (RecognitionStatus) o;
      // Equality goes through the RecognitionStatus getters, so it can match another subclass with
      // the same values. remoteException must be non-null, or this throws NullPointerException.
      return this.errorCode == that.getErrorCode()
          && this.remoteException.equals(that.getRemoteException());
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Combines both fields with multiplier 1000003, matching what equals compares.
    return ((errorCode ^ 1000003) * 1000003) ^ remoteException.hashCode();
  }

  @Override
  public final String toString() {
    return "VkpStatus{exceptionType=" + errorCode + ", remoteException=" + remoteException.toString() + "}";
  }
}
