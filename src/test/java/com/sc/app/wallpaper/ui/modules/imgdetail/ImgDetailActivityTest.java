/*
 * Opens ImgDetailActivity on img03 from the shared image server and checks the decoded size (51 x
 * 35). The download button is refused by the signature check, leaving the download folder empty
 * and recording event_signature_not_match. Calling checkPermissionAndDownload and the private
 * setAsWallpaper directly shows what runs behind that check: a byte-for-byte copy of the image
 * file, and the wallpaper set at full size with the success toast.
 */
package com.sc.app.wallpaper.ui.modules.imgdetail;

import static com.sc.app.wallpaper.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.sc.app.wallpaper.TestSupport;
import com.sc.app.wallpaper.utils.app.EventType;
import com.sc.app.wallpaper.utils.app.ImageTools;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.ui.ids.ViewIds;
import app.wallpaper.lib.core.R;

/** The detail screen shows the file; download and set-as-wallpaper stay behind the refusing signature check. */
@RunWith(RobolectricTestRunner.class)
public class ImgDetailActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.resetSingletons();
    }

    /** Opens the detail screen on img03 (51 x 35) and waits until the app's region decoder shows it. */
    static ImgDetailActivity openDetail() {
        // img03 is the third generated image, 48 + 3 by 32 + 3 pixels.
        String url = TestSupport.server().baseUrl() + "images/img03.jpg?ixid=1";
        ImgDetailActivity activity = Robolectric.buildActivity(ImgDetailActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), ImgDetailActivity.class)
                        .putExtra("BUNDLE_KEY_IMG_DATA", url)).setup().get();
        // Waits for both the bottom bar and a known source width, so the image has been decoded as
        // well as loaded.
        waitUntil("the image", () -> activity.viewgroup_bottom.getVisibility() == View.VISIBLE && activity.imgv_content.getSWidth() > 0);
        return activity;
    }

    @Test
    public void downloadIsRefusedByTheCheckAndCopiesTheFileBehindIt() throws Exception {
        ImgDetailActivity activity = openDetail();
        assertEquals(51, activity.imgv_content.getSWidth());
        assertEquals(35, activity.imgv_content.getSHeight());
        // performLongClick returns true when the long click is handled; here it shows the button's
        // label as a toast.
        assertTrue(activity.findViewById(ViewIds.btn_set_as_wallpaper_directly).performLongClick());
        assertEquals("Set as wallpaper", ShadowToast.getTextOfLatestToast());
        File folder = ImageTools.getDownloadDirectory();

        // Cleared so the contains check below sees only events from this click.
        MobclickAgent.EVENTS.clear();
        activity.findViewById(ViewIds.btn_download).performClick();
        // A fixed 200 ms and one idle give a refused download the time it would take to write; the
        // empty folder then shows nothing was written.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, folder.list().length);
        assertTrue(MobclickAgent.EVENTS.contains(EventType.event_signature_not_match.name()));

        // With the permission granted, checkPermissionAndDownload is called directly, bypassing
        // the button's check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.checkPermissionAndDownload();
        // The length check waits until the copy is complete before the bytes are compared.
        waitUntil("the download", () -> folder.list().length == 1 && folder.listFiles()[0].length() == activity.imageFile.length());
        File saved = folder.listFiles()[0];
        assertArrayEquals(Files.readAllBytes(activity.imageFile.toPath()), Files.readAllBytes(saved.toPath()));
    }

    /** Native graphics, as the README's start runs: the file is decoded by the real BitmapFactory. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void setAsWallpaperBehindTheCheckSetsTheFileAndToasts() throws Exception {
        ImgDetailActivity activity = openDetail();
        // setAsWallpaper is private, so it is reached through TestSupport.call.
        TestSupport.call(activity, "setAsWallpaper");
        String ok = activity.getString(R.string.wallpaper_is_set_ok);
        waitUntil("the set-ok toast", () -> ok.equals(ShadowToast.getTextOfLatestToast()));
        // The system wallpaper is read back from the shadow WallpaperManager; its size matches
        // img03's 51 x 35, so it was set without scaling.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(51, wallpaper.getWidth());
        assertEquals(35, wallpaper.getHeight());
    }
}
