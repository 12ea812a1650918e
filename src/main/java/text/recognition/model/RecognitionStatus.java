/*
 * Abstract status made of an error code plus a wrapped exception value. Both factories return
 * ErrorStatus, and success uses code 0.
 */
package text.recognition.model;

import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.O0OOo0oOo0OOO_2;

public abstract class RecognitionStatus {
  public static RecognitionStatus fromRemoteException(int errorCode, RemoteException remoteException) {
    return new ErrorStatus(errorCode, O0OOo0oOo0OOO_2.zbe(remoteException));
  }

  public static RecognitionStatus success() {
    return new ErrorStatus(0, O0OOo0oOo0OOO_2.zbd());
  }

  public abstract O0OOo0oOo0OOO_2 getRemoteException();

  /**
   * Failure is the negation of zbc() on the wrapped value, which must be non-null.
   */
  public final boolean isFailure() {
    return !getRemoteException().zbc();
  }

  public abstract int getErrorCode();
}
