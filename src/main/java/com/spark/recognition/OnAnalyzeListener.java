/*
 * On success the listener gets the result object; on failure it gets only a String, with no
 * exception attached.
 */
package com.spark.recognition;

/**
 * Receives one outcome of a recognition: the result, or a message telling why it failed.
 */
public interface OnAnalyzeListener
{
    void onSuccess(AnalyzeResult model);

    void onFailure(String msg);
}
