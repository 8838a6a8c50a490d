/*
 * Reads and writes booleans in one private SharedPreferences file. Each call looks the file up
 * again through App's context, so nothing here works before App.onCreate has stored that context.
 */
package app.ui.ids.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sc.app.baseapp.App;

/**
 * The app's one settings store; the settings screen is pointed at the same file by name.
 */
public class PreferenceStore {
    private static final String NAME = "settings";

    public static String getName() {
        return NAME;
    }

    private static SharedPreferences preferences() {
        return App.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void setBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background.
        preferences().edit().putBoolean(key, value).apply();
    }
}
