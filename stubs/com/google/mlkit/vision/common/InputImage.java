// Stand-in for ML Kit's input image, made from a bitmap as TextRecognitionMgr does.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class InputImage {

    /** The bitmap handed to the recognizer. */
    public final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The only caller passes rotation 0, so the bitmap is kept as it is.
     */
    @NonNull
    public static InputImage fromBitmap(@NonNull Bitmap bitmap, int rotationDegrees) {
        // rotationDegrees is dropped here, whereas ML Kit's InputImage keeps it with the image.
        return new InputImage(bitmap);
    }
}
