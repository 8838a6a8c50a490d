/*
 * Writes Android log lines under one tag, each prefixed with the class and method that called into
 * Logger. startTimer (or init) records a start time, and logElapsed appends the milliseconds since
 * then.
 */
package app.ui.ids.core.util;

import android.os.SystemClock;
import android.util.Log;

/**
 * The app's log: each line is tagged with the calling class and method.
 */
public class Logger {
    private static final String TAG = "wallpaper";
    private static long startTime;

    public static void init() {
        startTime = SystemClock.elapsedRealtime();
    }

    public static void startTimer() {
        startTime = SystemClock.elapsedRealtime();
    }

    public static void logElapsed(String msg) {
        // No separator is added: logElapsed("load ") called 250 ms after startTimer logs "load
        // 250ms".
        debug(msg + (SystemClock.elapsedRealtime() - startTime) + "ms");
    }

    public static void trace(String msg) {
        // Passing a fresh Throwable makes Log.v append the full call stack.
        Log.v(TAG, where() + msg, new Throwable());
    }

    public static void d(String msg) {
        debug(msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, where() + msg);
    }

    public static void i(String msg) {
        info(msg);
    }

    public static void info(String msg) {
        Log.i(TAG, where() + msg);
    }

    public static void w(String msg) {
        warn(msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, where() + msg);
    }

    public static void e(String msg) {
        error(msg);
    }

    public static void error(String msg) {
        Log.e(TAG, where() + msg);
    }

    private static String where() {
        // The Throwable is made here, so the top frames belong to Logger. Skipping every Logger
        // frame lands on the caller, and an empty prefix is returned if there is none.
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (!element.getClassName().equals(Logger.class.getName())) {
                return element.getClassName() + "." + element.getMethodName() + ": ";
            }
        }
        return "";
    }
}
