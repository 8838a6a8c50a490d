/*
 * Specialises Glide's RequestManager so that the builders it returns are typed as
 * AppRequestBuilder and the options it stores are AppRequestOptions. Only as() constructs a
 * builder. The other as and load overrides call the base class, which builds through as(), and
 * then narrow the result with a cast. setRequestOptions converts plain options before handing them
 * to the base class.
 */
package com.sc.app.wallpaper.utils.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequests extends RequestManager {

    public GlideRequests(
            @NonNull Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // The base method returns this same manager, so the cast to GlideRequests succeeds.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Every typed builder is created here, tied to this manager, its Glide instance and its
        // context.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        // The cast relies on the base asBitmap getting its builder from the overridden as() above.
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }


    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked")
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable String string) {
        // string may be null; it is passed on to the base load unchanged.
        return (AppRequestBuilder<Drawable>) super.load(string);
    }

    @NonNull
    @Override
    public AppRequestBuilder<File> asFile() {
        return (AppRequestBuilder<File>) super.asFile();
    }

    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked")
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable File file) {
        return (AppRequestBuilder<Drawable>) super.load(file);
    }


    // Wraps foreign options so that the stored options are always the app's own option type.
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        RequestOptions requestOptions1 = requestOptions;

        if (!(requestOptions1 instanceof AppRequestOptions)) {
            // apply copies the given settings onto a fresh AppRequestOptions; an instance that is
            // already AppRequestOptions is passed on unchanged.
            requestOptions1 = new AppRequestOptions().apply(requestOptions);
        }
        super.setRequestOptions(requestOptions1);
    }
}
