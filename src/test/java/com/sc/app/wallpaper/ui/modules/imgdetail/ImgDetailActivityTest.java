package com.sc.app.wallpaper.ui.modules.imgdetail;

import static com.sc.app.wallpaper.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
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

/** Job 10 with 7: the detail screen shows the file; download stays behind the refusing signature check. */
@RunWith(RobolectricTestRunner.class)
public class ImgDetailActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.resetSingletons();
    }

    @Test
    public void downloadIsRefusedByTheCheckAndCopiesTheFileBehindIt() throws Exception {
        String url = TestSupport.server().baseUrl() + "images/img03.jpg?ixid=1";
        ImgDetailActivity activity = Robolectric.buildActivity(ImgDetailActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), ImgDetailActivity.class)
                        .putExtra("BUNDLE_KEY_IMG_DATA", url)).setup().get();
        // shown through the app's region decoder: img03 is 51 x 35
        waitUntil("the image", () -> activity.viewgroup_bottom.getVisibility() == View.VISIBLE && activity.imgv_content.getSWidth() > 0);
        assertEquals(51, activity.imgv_content.getSWidth());
        assertEquals(35, activity.imgv_content.getSHeight());
        assertTrue(activity.findViewById(ViewIds.btn_set_as_wallpaper_directly).performLongClick());
        assertEquals("Set as wallpaper", ShadowToast.getTextOfLatestToast());
        File folder = ImageTools.getDownloadDirectory();

        MobclickAgent.EVENTS.clear();
        activity.findViewById(ViewIds.btn_download).performClick();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, folder.list().length);
        assertTrue(MobclickAgent.EVENTS.contains(EventType.event_signature_not_match.name()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.checkPermissionAndDownload();
        waitUntil("the download", () -> folder.list().length == 1 && folder.listFiles()[0].length() == activity.imageFile.length());
        File saved = folder.listFiles()[0];
        assertArrayEquals(Files.readAllBytes(activity.imageFile.toPath()), Files.readAllBytes(saved.toPath()));
    }
}
