/*
 * Runs as a plain program: main hands the single test to JUnit, prints any failure traces and
 * exits with 0 or 1. The test sets the base-url property from the UnsplashStandIn server, builds
 * MainActivity, then pumps the main looper until the grid's adapter has items before reporting and
 * drawing.
 */
package com.sc.app.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sc.app.wallpaper.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import unsplash.UnsplashStandIn;

/**
 * The host's part of a start: the Unsplash stand-in over the folder named by -Dimages, the app
 * pointed at it, MainActivity launched under Robolectric, the Home tab loaded, then what the
 * screen shows printed and the window saved as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        UnsplashStandIn server = UnsplashStandIn.start(new File(System.getProperty("images")), "2302513");
        // Set before the activity is built, since setup() takes it through onCreate and onResume.
        System.setProperty("unsplash.base.url", server.baseUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView grid = root.findViewById(app.ui.ids.ViewIds.recyclerView);
        // Up to 100 rounds of 100 ms, about 10 seconds. Sleeping lets background work finish, and
        // idle() runs what that work posted to Robolectric's paused main looper, such as adapter
        // updates.
        for (int i = 0; i < 100 && (grid.getAdapter() == null || grid.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further 2 seconds of the same pumping, so that work posted after the first items has
        // run too.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BottomNavigationView nav = root.findViewById(app.ui.ids.ViewIds.navigation);
        System.out.println("Tab shown: " + nav.getMenu().findItem(nav.getSelectedItemId()).getTitle());
        System.out.println("Grid items: " + grid.getAdapter().getItemCount() + " in " + grid.getChildCount() + " visible views");
        printTexts(root);
        // In NATIVE graphics mode drawing produces real pixels, so the PNG shows the laid-out
        // window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        server.stop();
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Prints only non-empty text, visiting views depth first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
