/*
 * Keeps the application context in a static field from onCreate on; getAppContext() returns null
 * before that, and both feature switches always answer true.
 */
package com.sc.app.baseapp;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The application: keeps its context for code that has none, and the switches for analytics
 * and ads.
 */
public class App extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean isUmengEnabled() {
        return true;
    }

    public static boolean isAdsEnabled() {
        return true;
    }

    public static boolean isDebug() {
        // Reads the debuggable flag of the installed package; like getAppContext(), it needs
        // onCreate to have run.
        return (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
