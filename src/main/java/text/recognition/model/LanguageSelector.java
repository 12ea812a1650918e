/*
 * Chooses one language code from scored predictions in a single pass.
 */
package text.recognition.model;

import vision.DefaultValue;
import vision.LanguagePrediction;

import java.util.List;

public final class LanguageSelector {
  public static final DefaultValue defaultValue = new DefaultValue(0);

  // Picks the language with the highest score, "und" when none scores above zero.
  public static String selectLanguage(List<LanguagePrediction> languagePreds) {

      String bestLanguage = "und";
      float bestScore = 0.0f;

      for (LanguagePrediction predLanguage : languagePreds) {

          // Only a strictly higher score replaces the current best, so on a tie the earlier entry
          // is kept.
          if (!(bestScore >= predLanguage.getScore())) {
              bestScore = predLanguage.getScore();
              bestLanguage = predLanguage.getLanguage();
          }
      }
      return bestLanguage;
  }
}
