/*
 * Runs text recognition on image files through a lazily created singleton holding Japanese, Korean
 * and Chinese recognizers that are given one shared single-thread executor. detectImageAsync
 * checks the file, decodes a downsampled bitmap, picks a recognizer from the default locale's
 * language and reports to an OnAnalyzeListener. It recycles the bitmap after the success or
 * failure callback runs. detectImageSync wraps that call with an ASync latch and blocks for up to
 * 30 seconds.
 */
package com.spark.recognition;

import app.text.japanese.JapaneseTextRecognizerCreator;

import app.tasks.Task;
import app.tasks.CallbackExecutors;

import app.text.korean.KoreanTextRecognizerCreator;

import chinese.module.ChineseTextModule;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class TextRecognitionMgr
{
    private static final String TAG = "Recognition==>";
    private static volatile TextRecognitionMgr mSingleTon = null;
    private TextRecognizer mZhDetector, mJaDetector, mKoDetector;
    private TextRecognitionMgr(){
        ExecutorService executor = Executors.newFixedThreadPool(1);
        mJaDetector = TextRecognition.getClient(new JapaneseTextRecognizerCreator(executor));
        mKoDetector = TextRecognition.getClient(new KoreanTextRecognizerCreator(executor));
        mZhDetector = TextRecognition.getClient(new ChineseTextModule(executor));
    }

    // 用于计算合适的inSampleSize值
    private int calculateInSampleSize(BitmapFactory.Options options, int reqHeight, int reqWidth)
    {
        // Stays 1 when neither side exceeds its target, so small images decode at full size.
        int sampleSize = 1;

        int height = options.outHeight;
        int width = options.outWidth;
        //如果宽 < 高，则交换宽高，让width为较长的一边
        if (width < height){
            final int temp = width;
            width = height;
            height = temp;
        }
        if (height > reqHeight || width > reqWidth)
        {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // 计算最大的inSampleSize值，且该值是2的指数次幂
            while ((halfHeight / sampleSize) >= reqHeight
                    && (halfWidth / sampleSize) >= reqWidth)
            {
                sampleSize *= 2;
            }
        }

        return sampleSize;
    }

    private Bitmap decodeBitmap(String path) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置为true,decodeFile先不创建内存,只获取一些解码边界信息即可
        options.inJustDecodeBounds = true;
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels, so the sample
        // size is known before the real decode.
        BitmapFactory.decodeFile(path, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, 480, 640);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        // Null when the file cannot be decoded; detectImageAsync reports that as a parsing error.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    public static TextRecognitionMgr getInstance()
    {
        // Double-checked locking is sound here because mSingleTon is volatile, so no thread sees a
        // partly built instance.
        if (mSingleTon == null)
        {
            synchronized (TextRecognitionMgr.class)
            {
                if (mSingleTon == null)
                {
                    mSingleTon = new TextRecognitionMgr();
                }
            }
        }
        return mSingleTon;
    }

    public void detectImageAsync(String path , OnAnalyzeListener listener) {
        try {
            File imageFile = new File(path);
            // Missing-file and decode failures are reported at once, on the calling thread.
            if (!imageFile.exists()){
                listener.onFailure("file does not exist");
                return;
            }
            Bitmap bitmap = decodeBitmap(imageFile.getAbsolutePath());
            if (bitmap == null){
                listener.onFailure("file parsing error");
                return;
            }
            // Rotation 0 means the decoded pixels are used as stored.
            InputImage inputImage = InputImage.fromBitmap(bitmap, 0);
            TextRecognizer detector;
            // Only ja and ko get their own recognizer; every other language, English included,
            // goes to the Chinese one.
            switch (Locale.getDefault().getLanguage()){
                case "ja":
                    detector = mJaDetector;
                    break;
                case "ko":
                    detector = mKoDetector;
                    break;
                default:
                    detector = mZhDetector;
                    break;
            }
            Task<Text> result = detector.process(inputImage);
            // Success is delivered on the main thread; a null Text becomes a failure rather than
            // an AnalyzeResult.
            result.addOnSuccessListener(CallbackExecutors.MAIN_THREAD, text -> {
                if (text == null || (text instanceof Collection && ((Collection<?>) text).isEmpty())) {
                    listener.onFailure("recognition is empty");
                }else{
                    listener.onSuccess(new AnalyzeResult(path, text));
                }
                // Recycling happens only after the listener returns, and the isRecycled check
                // keeps either callback from recycling twice.
                if (!bitmap.isRecycled()){
                    bitmap.recycle();
                }
            });
            result.addOnFailureListener(e -> {
               listener.onFailure("recognition failed: " + e.getMessage());
                if (!bitmap.isRecycled()){
                    bitmap.recycle();
                }
            });
        }catch (Exception e){
            // Catches anything thrown before the task is set up and turns it into a failure
            // message.
            listener.onFailure("recognition exception: " + e.getMessage());
        }
    }

    /**
     * Blocks the calling thread for up to 30 seconds while the success callback is delivered on
     * the main thread.
     */
    public AnalyzeResult detectImageSync(String path) {
        ASync<AnalyzeResult> async = new ASync<>();
        detectImageAsync(path, new OnAnalyzeListener() {
            @Override
            public void onSuccess(AnalyzeResult model) {
                async.onSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                async.onFailure(msg);
            }
        });
        // Null when recognition failed, found nothing, or did not finish within the wait.
        return async.getResult();
    }

    /**
     * The latch starts at 1, so whichever callback comes first releases getResult; result is
     * written before countDown, so the waiter sees it.
     */
    public class ASync<T>{
        private final long SECONDS_OF_WAIT_TIME = 30;
        /**
         * 用于当前线程等待，接收异步处理数据
         */
        private final CountDownLatch countDownLatch;
        /**
         * 异步识别结果
         */
        private volatile T result;
        public ASync(){
            countDownLatch = new CountDownLatch(1);
            result = null;
        }
        public void onSuccess(T model) {
            result = model;
            countDownLatch.countDown();
        }

        /**
         * The failure message is dropped; callers only see null.
         */
        public void onFailure(String msg) {
            result = null;
            countDownLatch.countDown();
        }

        public T getResult(){
            try {
                // The await result is ignored, so a timeout returns null just like a failure.
                countDownLatch.await(SECONDS_OF_WAIT_TIME, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag so the caller can still detect the interruption.
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }
}
