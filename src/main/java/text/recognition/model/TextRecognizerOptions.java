/*
 * RecognizerOptions value naming a config label and a model directory, with equality, hashing and
 * text form over both strings.
 */
package text.recognition.model;

public final class TextRecognizerOptions extends RecognizerOptions {
  public final String configLabel;
  public final String modelDir;

  public TextRecognizerOptions(String configLabel, String modelDir) {
    this.configLabel = configLabel;
    this.modelDir = modelDir;
  }

  @Override
  public final String getModelDir() {
    return modelDir;
  }

  @Override
  public final String getConfigLabel() {
    return configLabel;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof RecognizerOptions) {
      RecognizerOptions that = (RecognizerOptions) o;
      // Matches any RecognizerOptions with equal getter values. Both fields must be non-null,
      // since a null here throws NullPointerException.
      return this.configLabel.equals(that.getConfigLabel())
          && this.modelDir.equals(that.getModelDir());
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Uses the same 1000003 mixing as the other value types, so equal options hash alike.
    return ((configLabel.hashCode() ^ 1000003) * 1000003) ^ modelDir.hashCode();
  }

  @Override
  public final String toString() {
    return "VkpTextRecognizerOptions{configLabel="
        + configLabel
        + ", modelDir="
        + modelDir
        + "}";
  }
}
