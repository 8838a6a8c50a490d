/*
 * Opens a BitmapRegionDecoder once in init, then cuts sampled tiles from it, each in the view's
 * preferred config or ARGB_8888. Every method locks the same instance, so recycle can't free the
 * decoder while decodeRegion is using it.
 */
package com.sc.app.wallpaper.widget.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder;

import java.io.InputStream;

/**
 * Decodes tiles of the image at a uri (file or content) on demand, so a large image is never held
 * in memory whole. The view calls these methods from its worker threads, hence the locking.
 */
public class RegionTileDecoder implements ImageRegionDecoder {
    private BitmapRegionDecoder decoder;

    @Override
    public synchronized Point init(Context context, Uri uri) throws Exception {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            decoder = BitmapRegionDecoder.newInstance(in, false);
        }
        if (decoder == null) {
            throw new RuntimeException("Image could not be decoded: " + uri);
        }
        // The full image size in pixels.
        return new Point(decoder.getWidth(), decoder.getHeight());
    }

    @Override
    public synchronized Bitmap decodeRegion(Rect sRect, int sampleSize) {
        if (!isReady()) {
            // After recycle() the decoder is still non-null but recycled, so this check catches
            // late tile requests.
            throw new IllegalStateException("Cannot decode region after decoder has been recycled");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Each side is divided by the sample size: a 1024x1024 region at sampleSize 4 comes back
        // at about 256x256.
        options.inSampleSize = sampleSize;
        Bitmap.Config config = SubsamplingScaleImageView.getPreferredBitmapConfig();
        options.inPreferredConfig = config != null ? config : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = decoder.decodeRegion(sRect, options);
        if (bitmap == null) {
            throw new RuntimeException("Region could not be decoded: " + sRect);
        }
        return bitmap;
    }

    @Override
    public synchronized boolean isReady() {
        return decoder != null && !decoder.isRecycled();
    }

    @Override
    public synchronized void recycle() {
        // Before init there is nothing to release.
        if (decoder != null) {
            decoder.recycle();
        }
    }
}
