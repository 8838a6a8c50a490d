package com.sc.app.wallpaper.utils.app;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Sets the sizes of Glide's memory cache and of its "images" disk cache.
 */
public class MyGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 30 * 1024 * 1024 is 31,457,280 bytes (30 MiB).
        builder.setMemoryCache(new LruResourceCache(30 * 1024 * 1024));
        // 100 * 1024 * 1024 is 104,857,600 bytes (100 MiB), under a folder called "images".
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "images", 100 * 1024 * 1024));
    }
}
