// Stand-in for ML Kit's text recognizer factory; the recognizers hand their work to Tesseract.
package com.google.mlkit.vision.text;

import app.text.RecognizerModuleOptions;

import androidx.annotation.NonNull;

import options.TextRecognizerOptionsInterface;

public final class TextRecognition {

    private TextRecognition() {
    }

    @NonNull
    public static TextRecognizer getClient(@NonNull RecognizerModuleOptions options) {
        return new TextRecognizer(options.getExecutor(), language(options.getModuleId()));
    }

    @NonNull
    public static TextRecognizer getClient(@NonNull TextRecognizerOptionsInterface options) {
        return new TextRecognizer(options.getExecutor(), language(options.getModuleId()));
    }

    // The Tesseract language of a module id such as "com.google.mlkit.dynamite.text.korean".
    private static String language(String moduleId) {
        // Only the part after the last dot counts, and any language but these three throws here.
        switch (moduleId.substring(moduleId.lastIndexOf('.') + 1)) {
            case "chinese":
                return "chi_sim";
            case "japanese":
                return "jpn";
            case "korean":
                return "kor";
            default:
                throw new IllegalArgumentException("Unknown text recognition module: " + moduleId);
        }
    }
}
