/*
 * Exercises the Random tab inside MainActivity. Each test opens it through the bottom navigation
 * and waits, via shows(), for a photo from the local server. The first load also shows a one-time
 * dialog whose choice ImageTools keeps; with auto-set chosen, later loads set the system
 * wallpaper. pathAnimator marks a load in progress, so when it turns null the tests know a spin
 * has ended, whether by finishing, by a second tap or by the activity going away.
 */
package com.sc.app.wallpaper.ui.modules.random;

import static com.sc.app.wallpaper.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sc.app.wallpaper.TestSupport;
import com.sc.app.wallpaper.ui.MainActivity;
import com.sc.app.wallpaper.ui.modules.imgdetail.ImgDetailActivity;
import com.sc.app.wallpaper.utils.app.ImageTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.nio.file.Files;

import app.ui.ids.ViewIds;
import unsplash.UnsplashStandIn;

/** The Random tab, its auto-set dialog, the wallpaper, failures, and the way to the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class RandomFragmentTest {
    /**
     * Set by openRandomTab. A test that destroys the activity itself nulls this field, so tearDown
     * skips a second destroy.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.resetSingletons();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }


    private RandomFragment openRandomTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        BottomNavigationView nav = controller.get().findViewById(ViewIds.navigation);
        nav.setSelectedItemId(ViewIds.navigation_random);
        // Runs the pending fragment transaction, so the "RANDOM" fragment exists when it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        return (RandomFragment) controller.get().getSupportFragmentManager().findFragmentByTag("RANDOM");
    }

    private static boolean shows(RandomFragment fragment, String url) {
        // True once no spin is running, the presenter holds a URL other than the given one, and
        // the centre image holds a bitmap. With null, any URL counts, since equals(null) is false.
        return fragment.pathAnimator == null && fragment.presenter.getUrl() != null
                && !fragment.presenter.getUrl().equals(url) && fragment.imgv_center.getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void showsPhotoAsksOnceSetsWallpaperAndOpensDetail() throws Exception {
        RandomFragment fragment = openRandomTab();
        waitUntil("a random photo", () -> shows(fragment, null));
        String firstUrl = fragment.presenter.getUrl();
        assertTrue(firstUrl, firstUrl.startsWith(TestSupport.server().baseUrl() + "images/img"));
        AdView adView = fragment.getView().findViewById(ViewIds.adView);
        assertEquals(View.VISIBLE, adView.getVisibility());
        // The ad banner is visible and has been asked to load.
        assertNotNull(adView.lastRequest);

        // the dialog came with the first photo; its choice is stored where ImageTools reads it
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Auto-set starts off, and the radio button turns it on at once, before the dialog closes.
        assertTrue(ImageTools.hasRandomDialogShown());
        assertFalse(ImageTools.isRandomDirectlySetWallpaper());
        dialog.findViewById(ViewIds.radiobtn_auto_yes).performClick();
        assertTrue(ImageTools.isRandomDirectlySetWallpaper());
        dialog.dismiss();

        // a tap on the idle leaves loads anew; with auto-set on the photo becomes the wallpaper, no second dialog
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(fragment.getContext().getApplicationContext());
        // The first photo set no wallpaper, since auto-set was still off when it loaded.
        assertNull(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The random answer can repeat the first photo, so taps go on until the URL changes. Each
        // pass waits for the spin to end.
        do {
            fragment.pathview_random.performClick();
            waitUntil("another random photo", () -> fragment.pathAnimator == null);
        } while (firstUrl.equals(fragment.presenter.getUrl()));
        waitUntil("the wallpaper", () -> shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // The latest dialog is still the first one, so the new photo asked nothing.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        // a tap on the photo opens the detail screen with its URL, which loads the file
        fragment.imgv_center.performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ImgDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(fragment.presenter.getUrl(), intent.getStringExtra("BUNDLE_KEY_IMG_DATA"));
        ImgDetailActivity detail = Robolectric.buildActivity(ImgDetailActivity.class, intent).setup().get();
        // The bottom bar shows once the detail screen has loaded the image.
        waitUntil("the detail image", () -> detail.findViewById(ViewIds.viewgroup_bottom).getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavesTappedWhileLoadingCancel() throws Exception {
        RandomFragment fragment = openRandomTab();
        waitUntil("a random photo", () -> shows(fragment, null));
        String url = fragment.presenter.getUrl();
        fragment.pathview_random.performClick();
        // The first tap starts a spin, and a second tap while it runs cancels it at once.
        assertNotNull(fragment.pathAnimator);
        fragment.pathview_random.performClick();
        assertNull(fragment.pathAnimator);
        // Gives any load the cancelled spin may have begun time to come back. Its result must not
        // replace the photo.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, fragment.presenter.getUrl());
        assertNull(fragment.pathAnimator);
    }

    @Test
    public void leavingTheTabMidWorkStopsTheSpinAndAnAutoSetAfterwardsFailsQuietly() throws Exception {
        RandomFragment fragment = openRandomTab();
        waitUntil("a random photo", () -> shows(fragment, null));
        Bitmap photo = ((BitmapDrawable) fragment.imgv_center.getDrawable()).getBitmap();
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        // Exceptions on other threads land in this list, so a crash in the wallpaper worker shows
        // up as an entry instead of passing unseen.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            fragment.pathview_random.performClick();
            assertNotNull(fragment.pathAnimator);
            // Destroying the activity mid-spin must clear pathAnimator.
            controller.pause().stop().destroy();
            controller = null;
            assertNull(fragment.pathAnimator);

            // the auto-set's worker starts only after the tab has gone
            Method setWallpaper = RandomFragment.class.getDeclaredMethod("setWallpaper", Bitmap.class);
            setWallpaper.setAccessible(true);
            // setWallpaper is private, so it is called by reflection with the photo already shown,
            // on a fragment whose activity is gone.
            setWallpaper.invoke(fragment, photo);
            // Lets the worker thread run and post its result to the main looper, which idle() then
            // runs.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.emptyList(), uncaught);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }

    @Test
    public void failedAnswerToastsAndStopsSpinner() throws Exception {
        // Starts a second server over an empty folder, so it has no image to give.
        File empty = Files.createTempDirectory("no-images").toFile();
        UnsplashStandIn emptyServer = UnsplashStandIn.start(empty, TestSupport.COLLECTION_ID);
        // Clearing the static apiInstance makes the client be built again, after the base URL
        // property names the empty server.
        Field api = Class.forName("app.wallpaper.network.UnsplashClient").getDeclaredField("apiInstance");
        api.setAccessible(true);
        api.set(null, null);
        System.setProperty("unsplash.base.url", emptyServer.baseUrl());
        try {
            RandomFragment fragment = openRandomTab();
            waitUntil("a toast", () -> ShadowToast.shownToastCount() > 0);
            assertNull(fragment.pathAnimator);
            assertNull(fragment.presenter.getUrl());
            // A failed first load shows no auto-set dialog.
            assertFalse(ImageTools.hasRandomDialogShown());
        } finally {
            // Clears the client again and calls TestSupport.server() as setUp does, so later tests
            // do not reach the stopped server.
            api.set(null, null);
            emptyServer.stop();
            TestSupport.server();
        }
    }
}
