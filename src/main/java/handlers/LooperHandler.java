/*
 * Thin Handler subclass whose messages and posts run on the looper passed in.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler bound to the given looper; it adds no behaviour of its own.
 */
public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }
}
