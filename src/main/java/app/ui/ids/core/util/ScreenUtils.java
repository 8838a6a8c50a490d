/*
 * Static Android helpers for display metrics, dp conversion, covering the screen with a bitmap,
 * toasts, version and signing data, and exiting. Methods without a Context argument read
 * App.getAppContext(), which is null until App.onCreate runs.
 */
package app.ui.ids.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.sc.app.baseapp.App;
import com.sc.app.wallpaper.utils.app.TempTools;

import java.util.Collection;

/**
 * Screen sizes, toasts and a few app facts, read through the application context where no
 * context is passed.
 */
public class ScreenUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static boolean isActivityDestroyed(Activity activity) {
        // A null activity counts as gone, so callers can skip UI work with one check.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return getDisplayMetrics(App.getAppContext()).widthPixels;
    }

    public static int getScreenHeight() {
        return getScreenHeight(App.getAppContext());
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static float getDensity() {
        return getDisplayMetrics(App.getAppContext()).density;
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, giving 26.
        return Math.round(dp * getDisplayMetrics(context).density);
    }

    public static int getNavigationBarHeight(Context context) {
        // Looks up the framework dimension by name; getIdentifier returns 0 when it is absent, and
        // then the height is 0.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Scales the bitmap, keeping its ratio, until it covers the whole screen.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, DisplayMetrics metrics) {
        // The larger ratio wins, so both sides reach the screen size and one may overflow. For
        // example, a 1000x1000 bitmap on a 1080x1920 screen gives ratios 1.08 and 1.92; 1.92 is
        // used, producing 1920x1920.
        float scale = Math.max(metrics.widthPixels / (float) bitmap.getWidth(), metrics.heightPixels / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    public static int sizeOf(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static String getString(int resId) {
        return App.getAppContext().getString(resId);
    }

    public static String getVersionName() {
        Context context = App.getAppContext();
        try {
            // An empty string stands for a failed package lookup.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * MD5 of the first signing certificate, or "" when there is none.
     */
    public static String getSignature(Context context) {
        try {
            // Only the first signing certificate is hashed; a failed lookup falls through to the
            // empty result.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null && info.signatures.length > 0) {
                return TempTools.getMD5WithColon(info.signatures[0].toByteArray());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void exitApp(Context context) {
        // With an Activity, finishAffinity first closes it and the activities below it in the task
        // that share its affinity. Any other context goes straight to killing the process, which
        // ends it at once.
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
