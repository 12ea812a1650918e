/*
 * Formats with String.format in the default locale, then logs at debug level; a malformed format
 * throws before anything is logged.
 */
package logging;

import android.util.Log;

/**
 * Debug logging with a format string.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
