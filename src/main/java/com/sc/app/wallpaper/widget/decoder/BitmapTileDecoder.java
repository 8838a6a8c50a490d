/*
 * Reads the whole image through the content resolver into one bitmap in the view's preferred
 * config, and throws when nothing could be decoded.
 */
package com.sc.app.wallpaper.widget.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder;

import java.io.InputStream;

/**
 * Decodes the whole image at a uri (file or content) in one bitmap, for the subsampling view's
 * preview and for images small enough to need no tiles.
 */
public class BitmapTileDecoder implements ImageDecoder {

    @Override
    public Bitmap decode(Context context, Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap.Config config = SubsamplingScaleImageView.getPreferredBitmapConfig();
        // With no preferred config set, ARGB_8888 is used.
        options.inPreferredConfig = config != null ? config : Bitmap.Config.ARGB_8888;
        Bitmap bitmap;
        // The stream is closed as soon as decoding ends, even if decoding throws.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            // decodeStream returns null for data it can't decode; throwing turns that into an
            // error the caller must handle.
            throw new RuntimeException("Image could not be decoded: " + uri);
        }
        return bitmap;
    }
}
