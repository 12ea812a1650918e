package app.encoding;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

/**
 * FieldDescriptor is a unique identification of a field by a String name.
 */
public final class FieldDescriptor {

  /** Name of the field represented with the FieldDescriptor. */
  public final String name;

  /** Properties attached to the field. */
  public final Map<Class<?>, Object> properties;

  /**
   * The map is stored without a copy, so later changes to it alter equals and hashCode. A null
   * name makes both throw.
   */
  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  /**
   * Creates FieldDescriptor from the provided name.
   *
   * @param name The name of the field represented with the FieldDescriptor.
   */
  @NonNull
  public static FieldDescriptor of(@NonNull String name) {
    // Descriptors made here have an empty, unmodifiable property map.
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor that = (FieldDescriptor) obj;
    return this.name.equals(that.name) && this.properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    // Uses both name and properties, so it agrees with equals.
    return name.hashCode() * 31 + properties.hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    // Prints only the property values, not their keys.
    return "FieldDescriptor{"
        + "name="
        + name
        + ", properties="
        + properties.values()
        + "}";
  }
}
