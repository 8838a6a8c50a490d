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

/**
 * Every override only narrows the return type to AppRequestOptions, so chained calls keep this
 * type. Each cast holds only while the superclass returns this instance or an object of the same
 * class.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable
{
    @Override
    public AppRequestOptions C() {
        // Returns this instead of the superclass result, so the chain continues on this same
        // instance.
        super.C();
        return this;
    }

    @Override
    public AppRequestOptions D() {
        return (AppRequestOptions)super.D();
    }


    @Override
    public AppRequestOptions E() {
        return (AppRequestOptions)super.E();
    }

    @Override
    public AppRequestOptions F() {
        return (AppRequestOptions)super.F();
    }

    @Override
    public AppRequestOptions b(Drawable drawable) {
        return (AppRequestOptions)super.b(drawable);
    }

    @Override
    public AppRequestOptions a(boolean isMemoryCacheable) {
        return (AppRequestOptions)super.a(isMemoryCacheable);
    }

    @Override
    public AppRequestOptions a(float sizeMultiplier) {
        return (AppRequestOptions)super.a(sizeMultiplier);
    }

    @Override
    public AppRequestOptions a(Class<?> resourceClass) {
        return (AppRequestOptions)super.a(resourceClass);
    }

    @Override
    public AppRequestOptions a() {
        return (AppRequestOptions)super.a();
    }

    @Override
    public <Y> AppRequestOptions a(Option<Y> option, Y value) {
        return (AppRequestOptions)super.a(option, value);
    }

    @Override
    public AppRequestOptions a(DiskCacheStrategy strategy) {
        return (AppRequestOptions)super.a(strategy);
    }

    @Override
    public AppRequestOptions a(BaseRequestOptions<?> o) {
        return (AppRequestOptions)super.a(o);
    }


    @Override
    public AppRequestOptions clone() {
        // The cast relies on the clone keeping the runtime class AppRequestOptions.
        return (AppRequestOptions)super.clone();
    }


    @Override
    public AppRequestOptions c(boolean noAnimations) {
        return (AppRequestOptions)super.c(noAnimations);
    }

    @Override
    public AppRequestOptions a(DownsampleStrategy strategy) {
        return (AppRequestOptions)super.a(strategy);
    }

    @Override
    public AppRequestOptions a(Transformation<Bitmap> transformation) {
        return (AppRequestOptions)super.a(transformation);
    }

    @Override
    public AppRequestOptions a(int sizeMultiplier) {
        return (AppRequestOptions)super.a(sizeMultiplier);
    }

    @Override
    public AppRequestOptions b(boolean isMemoryCacheable) {
        return (AppRequestOptions)super.b(isMemoryCacheable);
    }

    @Override
    public AppRequestOptions a(Drawable errorDrawable) {
        return (AppRequestOptions)super.a(errorDrawable);
    }

    @Override
    public AppRequestOptions a(int width, int height) {
        return (AppRequestOptions)super.a(width,height);
    }

    @Override
    public AppRequestOptions a(Priority priority) {
        return (AppRequestOptions)super.a(priority);
    }

    @Override
    public AppRequestOptions a(Key signature) {
        return (AppRequestOptions)super.a(signature);
    }
}
