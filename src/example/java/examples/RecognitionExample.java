/*
 * Runs text recognition over each image path given in the images property and prints, per path,
 * the text and words or a failure line. It sets the default locale from lang, initializes MlKitMgr
 * with the Robolectric application, then handles the paths on a worker thread. Meanwhile the test
 * thread keeps draining the main looper so the callbacks the worker waits for get delivered.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.spark.recognition.AnalyzeResult;
import com.spark.recognition.MlKitMgr;
import com.spark.recognition.TextRecognitionMgr;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example program: does an app's part with Robolectric as the host. Started by
 * mvn -q test -Dtest=RecognitionExample -Dimages=a.png,b.png -Dlang=zh
 */
@RunWith(RobolectricTestRunner.class)
public class RecognitionExample {

    @Test
    public void run() throws InterruptedException {
        // With no images property the split yields one empty path, which is still passed to
        // detectImageSync.
        String[] paths = System.getProperty("images", "").split(",");
        Locale.setDefault(Locale.forLanguageTag(System.getProperty("lang", "zh")));
        MlKitMgr.initialize(RuntimeEnvironment.getApplication());
        // detectImageSync waits for a main-thread callback: call it off the main thread
        Thread worker = new Thread(() -> {
            for (String path : paths) {
                AnalyzeResult r = TextRecognitionMgr.getInstance().detectImageSync(path);
                if (r == null) {
                    System.out.println(path + ": recognition failed");
                } else {
                    System.out.println(path + ": " + r.getText() + "\n  words: " + r.getWords());
                }
            }
        });
        worker.start();
        while (worker.isAlive()) {
            // Runs the tasks queued on the main looper, which include the callbacks the worker is
            // waiting for.
            shadowOf(Looper.getMainLooper()).idle();
            // Waits at most 10 ms, so the loop keeps idling the looper until the worker has ended.
            worker.join(10);
        }
    }
}
