/*
 * Identifies an encoding by a required name; instances compare and hash only by that name.
 */
package app.transport;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Identifies an encoding by its name.
 */
public final class Encoding {

  public final String name;

  public Encoding(@NonNull String name) {
    // A null name fails here with NullPointerException, so equals and hashCode can dereference
    // name safely.
    this.name = Objects.requireNonNull(name, "name is null");
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Encoding)) {
      return false;
    }
    Encoding that = (Encoding) obj;
    return this.name.equals(that.name);
  }

  @Override
  public int hashCode() {
    // Equal names give equal hashes, keeping hashCode consistent with equals.
    return name.hashCode() ^ 1000003;
  }

  @NonNull
  @Override
  public String toString() {
    return "Encoding{" + "name=\"" + name + "\"}";
  }
}
