/*
 * Immutable pair of a language code and its score, readable both as public fields and through
 * getters.
 */
package vision;

/** A language code with the score given to it. */
public final class LanguagePrediction {
  public final String language;
  /**
   * The score is stored unchecked; no range is enforced here.
   */
  public final float score;

  public LanguagePrediction(String language, float score) {
    this.language = language;
    this.score = score;
  }

  public String getLanguage() {
    return language;
  }

  public float getScore() {
    return score;
  }
}
