// Stand-in for ML Kit's holder of the application context, which MlKitMgr.initialize fills.
package OO0OooOo000;

import android.content.Context;

public final class OoO0oO0oO_2 {

    /** The application context of the last initialization; the recognizers write their images to its cache dir. */
    public static volatile Context context;

    private OoO0oO0oO_2() {
    }

    public static void O0oo0oOOo000O(Context context) {
        OoO0oO0oO_2.context = context.getApplicationContext();
    }
}
