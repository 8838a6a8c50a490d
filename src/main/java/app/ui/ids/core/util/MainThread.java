/*
 * Lazily creates one Handler bound to the main looper; synchronized, so concurrent first calls
 * still share one instance.
 */
package app.ui.ids.core.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One handler on the main looper for posting work back to the UI thread.
 */
public class MainThread {
    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
