/*
 * Glide's entry point for app configuration. It builds both modules once and forwards each
 * callback to them in a fixed order: the app module first, then the OkHttp module. Manifest
 * parsing follows the app module, and no module is excluded.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.sc.app.wallpaper.utils.app.GlideRequests;
import com.sc.app.wallpaper.utils.app.MyGlideModule;
import com.sc.app.wallpaper.utils.app.OkHttpGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in place of the class Glide's annotation processor generates (the processor is not
 * run in this build). Glide finds it by name: it applies the app's modules (MyGlideModule's caches,
 * OkHttpGlideModule's OkHttp loader) and makes every request manager a GlideRequests.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyGlideModule appGlideModule;
    private final OkHttpGlideModule okHttpGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyGlideModule();
        okHttpGlideModule = new OkHttpGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
        // Runs after the app module, so where both set the same builder option, the value set here
        // is the one kept.
        okHttpGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
        // Called second, with the registry already holding what the app module registered.
        okHttpGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every RequestManager Glide creates is constructed as a GlideRequests through this
        // reference, so casting one to GlideRequests holds.
        return GlideRequests::new;
    }
}
