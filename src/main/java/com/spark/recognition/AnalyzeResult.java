/*
 * Holds one recognition outcome: the image path, the raw ML Kit Text, its full string, and a flat
 * list of element texts built once in the constructor.
 */
package com.spark.recognition;

import com.google.mlkit.vision.text.Text;

import java.util.ArrayList;
import java.util.List;

public class AnalyzeResult
{
    /**
     * 文件路径
     */
    private String path;

    /**
     * 内部原始识别结果
     */
    private Text result;

    /**
     * 识别出的文本
     */
    private String text;

    /**
     * 识别出的词汇（每个识别元素的文本）
     */
    private List<String> words;
    /**
     * result must be non-null, since getText is called on it at once.
     */
    public AnalyzeResult(String path, Text result){
        this.path = path;
        this.result = result;
        this.text = result.getText();
        //提取出单词
        words = new ArrayList<>();
        // Walks blocks, then lines, then elements, so words keeps the order the recognizer
        // reports, one entry per element.
        for (Text.TextBlock block : result.getTextBlocks()) {
            for (Text.Line line : block.getLines()) {
                for (Text.Element element : line.getElements()) {
                    words.add(element.getText());
                }
            }
        }
    }

    public String getPath() {
        return path;
    }

    public Text getResult() {
        return result;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns the same list the constructor filled, not a copy.
     */
    public List<String> getWords() {
        return words;
    }

    @Override
    public String toString() {
        return "AnalyzeResult{" +
                "path='" + path + '\'' +
                ", text=" + text +
                '}';
    }
}
