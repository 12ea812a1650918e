package app.transport;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * An event with a payload, a priority and an optional code.
 */
@AutoValue
public abstract class Event<T> {

  public abstract Priority getPriority();

  /**
   * Null when the event has no code.
   */
  @Nullable
  public abstract Integer getCode();

  public abstract T getPayload();

}
