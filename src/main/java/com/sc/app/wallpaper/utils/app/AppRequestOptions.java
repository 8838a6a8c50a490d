/*
 * Glide RequestOptions whose option methods are overridden only to return AppRequestOptions, so a
 * chain of calls keeps this type from start to end. Each override calls RequestOptions and casts
 * its result, except lock(), which returns this after locking. Options built here are merged into
 * a request through apply().
 */
package com.sc.app.wallpaper.utils.app;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable
{
    @Override
    public AppRequestOptions lock() {
        // After locking, changing these options throws unless autoClone() was used, so a shared
        // options object cannot be altered by accident.
        super.lock();
        return this;
    }

    @Override
    public AppRequestOptions dontAnimate() {
        return (AppRequestOptions)super.dontAnimate();
    }


    @Override
    public AppRequestOptions dontTransform() {
        return (AppRequestOptions)super.dontTransform();
    }

    @Override
    public AppRequestOptions autoClone() {
        // Locks the options and makes each later change work on a fresh copy, leaving this object
        // as it was.
        return (AppRequestOptions)super.autoClone();
    }

    @Override
    public AppRequestOptions placeholder(Drawable drawable) {
        return (AppRequestOptions)super.placeholder(drawable);
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestOptions)super.skipMemoryCache(skip);
    }

    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestOptions decode(Class<?> resourceClass) {
        return (AppRequestOptions)super.decode(resourceClass);
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        // Unlike centerCrop, an optional transformation is skipped, with no error, for resource
        // types it cannot handle.
        return (AppRequestOptions)super.optionalCenterCrop();
    }

    @Override
    public <Y> AppRequestOptions set(Option<Y> option, Y value) {
        return (AppRequestOptions)super.set(option, value);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions)super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> o) {
        // Values set explicitly in o take effect over the ones here; options that o leaves unset
        // keep their current value.
        return (AppRequestOptions)super.apply(o);
    }


    @Override
    public AppRequestOptions clone() {
        // Returns a separate copy that later calls can change without affecting this object, even
        // when this one is locked.
        return (AppRequestOptions)super.clone();
    }


    @Override
    public AppRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions)super.useAnimationPool(flag);
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestOptions)super.downsample(strategy);
    }

    @Override
    public AppRequestOptions transform(Transformation<Bitmap> transformation) {
        return (AppRequestOptions)super.transform(transformation);
    }

    @Override
    public AppRequestOptions placeholder(int resourceId) {
        return (AppRequestOptions)super.placeholder(resourceId);
    }

    @Override
    public AppRequestOptions onlyRetrieveFromCache(boolean flag) {
        // With true, loads that miss the memory and disk caches fail rather than going to the
        // source.
        return (AppRequestOptions)super.onlyRetrieveFromCache(flag);
    }

    @Override
    public AppRequestOptions error(Drawable errorDrawable) {
        return (AppRequestOptions)super.error(errorDrawable);
    }

    @Override
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions)super.override(width,height);
    }

    @Override
    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions)super.priority(priority);
    }

    @Override
    public AppRequestOptions signature(Key signature) {
        return (AppRequestOptions)super.signature(signature);
    }
}
