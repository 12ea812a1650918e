/*
 * Abstract holder that subclasses fill in with a recognition model's directory and a configuration
 * label.
 */
package text.recognition.model;

/** Options naming a recognition model's directory and its configuration label. */
public abstract class RecognizerOptions {
  public abstract String getModelDir();

  public abstract String getConfigLabel();
}
