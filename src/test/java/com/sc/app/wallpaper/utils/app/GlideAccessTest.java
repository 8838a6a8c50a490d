/*
 * Checks that GlideAccess loads an http image as a file through the shared OkHttp client and keeps
 * it in the app cache's images folder. Evicting the pool first means any connection counted at the
 * end came from this load, since the direct read uses java.net.URL.
 */
package com.sc.app.wallpaper.utils.app;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.request.FutureTarget;
import com.sc.app.wallpaper.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import app.wallpaper.util.http.OkHttpClientHolder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GlideAccessTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.resetSingletons();
    }

    @Test
    public void loadsHttpImageThroughSharedClientIntoAppDiskCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = TestSupport.server().baseUrl() + "images/img02.png?ixid=1&w=300";
        OkHttpClientHolder.getClient().connectionPool().evictAll();

        FutureTarget<File> future = GlideAccess.getGlideApp(context).asFile().load(url).submit();
        // Glide delivers on the main thread, so the main looper is idled while polling, for up to
        // 10 seconds. After that, future.get either returns the file or throws.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!future.isDone() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        File file = future.get();

        byte[] served;
        // Reading the same URL directly gives the bytes the cached file must match.
        try (InputStream in = new URL(url).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
        assertEquals(new File(context.getCacheDir(), "images"), file.getParentFile());
        assertTrue(OkHttpClientHolder.getClient().connectionPool().connectionCount() > 0);
    }
}
