// Stand-in for ML Kit's text recognizer: the image is read by Debian's Tesseract for the module's language.
package com.google.mlkit.vision.text;

import OO0OooOo000.OoO0oO0oO_2;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.tasks.Task;
import app.tasks.TaskCompletionSource;

import com.google.mlkit.vision.common.InputImage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

public final class TextRecognizer {

    private final Executor executor;
    private final String language;

    TextRecognizer(Executor executor, String language) {
        this.executor = executor;
        this.language = language;
    }

    /**
     * Recognizes the image on the options' executor. The task fails when Tesseract cannot be run or
     * exits with an error; an image without text gives an empty Text.
     */
    @NonNull
    public Task<Text> process(@NonNull InputImage image) {
        TaskCompletionSource<Text> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            Text text;
            try {
                text = recognize(image.bitmap);
            } catch (Exception e) {
                source.trySetException(e);
                return;
            }
            source.task.setResult(text);
        });
        return source.task;
    }

    // Writes the bitmap as PNG to the cache dir and reads Tesseract's TSV output; both files are deleted.
    private Text recognize(Bitmap bitmap) throws IOException, InterruptedException {
        // OoO0oO0oO_2.context must be set first; while it is null this throws a
        // NullPointerException, which process turns into a failed task.
        File png = File.createTempFile("recognition", ".png", OoO0oO0oO_2.context.getCacheDir());
        File err = new File(png.getPath() + ".err");
        try {
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Tesseract prints notes on stderr even when it succeeds: they go to a file, and the exit code decides.
            Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout",
                    "-l", language, "--psm", "6", "tsv").redirectError(err).start();
            List<String> rows;
            // Stdout is read to its end before waitFor, since a full pipe would stall Tesseract
            // and the wait would never return.
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                rows = in.lines().collect(Collectors.toList());
            }
            int exit = process.waitFor();
            if (exit != 0) {
                throw new IOException("tesseract exited with " + exit + ": "
                        + new String(Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8).trim());
            }
            return parse(rows);
        } finally {
            png.delete();
            err.delete();
        }
    }

    // Groups the word rows (level 5) by block_num, then by line (par_num, line_num), in their order.
    // Korean words are joined with spaces, Chinese and Japanese ones without; lines with newlines.
    private Text parse(List<String> rows) {
        Map<String, Map<String, List<Text.Element>>> blocks = new LinkedHashMap<>();
        for (String row : rows) {
            String[] cols = row.split("\t");
            // Tesseract's TSV columns are level, page_num, block_num, par_num, line_num, word_num,
            // left, top, width, height, conf and text, and the header row fails the level check.
            if (cols.length < 12 || !cols[0].equals("5") || cols[11].trim().isEmpty()) {
                continue;
            }
            blocks.computeIfAbsent(cols[2], k -> new LinkedHashMap<>())
                    .computeIfAbsent(cols[3] + "." + cols[4], k -> new ArrayList<>())
                    .add(new Text.Element(cols[11]));
        }
        String separator = language.equals("kor") ? " " : "";
        StringJoiner all = new StringJoiner("\n");
        List<Text.TextBlock> textBlocks = new ArrayList<>();
        for (Map<String, List<Text.Element>> lines : blocks.values()) {
            List<Text.Line> textLines = new ArrayList<>();
            for (List<Text.Element> elements : lines.values()) {
                StringJoiner line = new StringJoiner(separator);
                for (Text.Element element : elements) {
                    line.add(element.getText());
                }
                all.add(line.toString());
                textLines.add(new Text.Line(elements));
            }
            textBlocks.add(new Text.TextBlock(textLines));
        }
        return new Text(all.toString(), textBlocks);
    }
}
