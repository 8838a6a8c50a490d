/*
 * Builds the shared fixtures every Robolectric test here starts from. server() starts one image
 * server over generated files on first use and points the app at it. resetSingletons() drops the
 * app's cached database helper and Glide, so state does not leak from one test's application into
 * the next. waitUntil() polls a condition while moving the main looper's clock forward, so
 * background loads can finish. call() reaches private activity methods by reflection. Tests call
 * server() before resetSingletons() in @Before, so the base URL is in place before any activity is
 * built.
 */
package com.sc.app.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.sc.app.wallpaper.db.DatabaseHelper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import unsplash.UnsplashStandIn;

/** Shared test set-up: the Unsplash stand-in over generated images, and the app's singletons cleared. */
public final class TestSupport {
    public static final String COLLECTION_ID = "2302513";
    /**
     * With the page size of 20 the tests use, 45 gives two full pages (img01–img20, img21–img40),
     * a third page of only 5 (img41–img45) and an empty fourth page.
     */
    public static final int IMAGE_COUNT = 45;

    /**
     * Set once under the class lock by the synchronized server() and never cleared, so one server
     * lives for the whole JVM and every test class shares it.
     */
    private static UnsplashStandIn server;

    private TestSupport() {
    }

    /**
     * One stand-in for the whole test run, serving IMAGE_COUNT small images (img01.jpg, img02.png, ...,
     * JPEG and PNG in turn, each a different colour) as collection 2302513; sets unsplash.base.url to it.
     */
    public static synchronized UnsplashStandIn server() {
        if (server == null) {
            try {
                // The folder is registered for deletion before its files; deleteOnExit runs in
                // reverse order of registration, so the files go first and the folder is empty
                // when its turn comes.
                File folder = Files.createTempDirectory("unsplash-images").toFile();
                folder.deleteOnExit();
                for (int i = 1; i <= IMAGE_COUNT; i++) {
                    // Each image is a different size: for i = 3 that is 51 x 35, the size the
                    // detail-screen tests check.
                    BufferedImage image = new BufferedImage(48 + i, 32 + i, BufferedImage.TYPE_INT_RGB);
                    Graphics2D g = image.createGraphics();
                    // The hue steps by 1/45 per image, starting at 1/45, so no two images share a
                    // colour.
                    g.setColor(Color.getHSBColor(i / (float) IMAGE_COUNT, 0.7f, 0.9f));
                    g.fillRect(0, 0, image.getWidth(), image.getHeight());
                    g.dispose();
                    String format = i % 2 == 1 ? "jpg" : "png";
                    // The %02d pads to two digits (img03, not img3), which matches the names the
                    // tests build with the same pattern.
                    File file = new File(folder, String.format("img%02d.%s", i, format));
                    ImageIO.write(image, format, file);
                    file.deleteOnExit();
                }
                server = UnsplashStandIn.start(folder, COLLECTION_ID);
            } catch (IOException e) {
                // Wrapped as unchecked so @Before methods need no throws clause.
                throw new IllegalStateException(e);
            }
        }
        // Runs on every call, not only the first, so each test's @Before sets the property again.
        System.setProperty("unsplash.base.url", server.baseUrl());
        return server;
    }

    /**
     * Clears DatabaseHelper's cached instance and Glide's singleton so each test opens its own database
     * and Glide in its own application; call it in @Before. UnsplashClient's cached api is kept (the
     * stand-in is shared).
     */
    public static void resetSingletons() {
        // Glide is torn down on every call, even when this test never used it.
        Glide.tearDown();
        try {
            Field instance = DatabaseHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            DatabaseHelper helper = (DatabaseHelper) instance.get(null);
            if (helper != null) {
                // Closed before the field is cleared, so the old connection is not left open when
                // the next test's getInstance opens a new database.
                helper.close();
            }
            // A null target is used because the field is static.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (and its clock) until the condition holds, while io threads work. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The 15-second deadline is measured in wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // idleFor moves the looper clock forward by 50 ms and runs whatever falls due, so
            // delayed posts fire; the short real sleep lets io threads make progress between
            // polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Calls an activity's own private no-argument method, as the tests reach past the signature check. */
    public static void call(Object activity, String method) throws Exception {
        // getDeclaredMethod finds only methods declared on the runtime class itself, with no
        // parameters; an inherited method is not found this way.
        java.lang.reflect.Method m = activity.getClass().getDeclaredMethod(method);
        m.setAccessible(true);
        // Anything the method throws comes back wrapped in InvocationTargetException.
        m.invoke(activity);
    }
}
