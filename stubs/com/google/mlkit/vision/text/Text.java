// Stand-in for ML Kit's recognized text: blocks of lines of elements (words).
package com.google.mlkit.vision.text;

import androidx.annotation.NonNull;

import java.util.List;

public class Text {

    private final String text;
    private final List<TextBlock> textBlocks;

    Text(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = textBlocks;
    }

    /** All the text: lines and blocks are separated by newlines. */
    @NonNull
    public String getText() {
        return text;
    }

    @NonNull
    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    /**
     * Blocks and lines have no text, bounding box or corner points of their own here, unlike ML
     * Kit's.
     */
    public static class TextBlock {
        private final List<Line> lines;

        TextBlock(List<Line> lines) {
            this.lines = lines;
        }

        @NonNull
        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line {
        private final List<Element> elements;

        Line(List<Element> elements) {
            this.elements = elements;
        }

        @NonNull
        public List<Element> getElements() {
            return elements;
        }
    }

    public static class Element {
        private final String text;

        Element(String text) {
            this.text = text;
        }

        @NonNull
        public String getText() {
            return text;
        }
    }
}
