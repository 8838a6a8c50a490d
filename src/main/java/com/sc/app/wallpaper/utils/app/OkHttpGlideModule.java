/*
 * Glide app module that sends remote image fetches through the client returned by
 * OkHttpClientHolder.
 */
package com.sc.app.wallpaper.utils.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import app.wallpaper.util.http.OkHttpClientHolder;

/**
 * Lets Glide load URLs through the shared OkHttp client.
 */
public final class OkHttpGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(
            @NonNull Context context,
            @NonNull Glide glide,
            @NonNull Registry registry) {
        // replace drops the loaders already registered for the GlideUrl to InputStream pair, so
        // the OkHttp loader is the only one Glide uses for it.
        registry.replace(
                GlideUrl.class,
                InputStream.class,
                new OkHttpUrlLoader.Factory(OkHttpClientHolder.getClient()));
    }
}
