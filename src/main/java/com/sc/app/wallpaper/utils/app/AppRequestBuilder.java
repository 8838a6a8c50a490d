package com.sc.app.wallpaper.utils.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Every override narrows the return type so chains keep AppRequestBuilder. The casts on the
 * generic type are unchecked: a mismatch would fail at the call site, not here.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable
{
    /**
     * Package-private, so only code in this package can create one.
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeclass, Context context) {
        super(glide, requestManager, transcodeclass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> D() {
        return (AppRequestBuilder<TranscodeType>)super.D();
    }

    @Override
    public AppRequestBuilder<TranscodeType> E() {
        return (AppRequestBuilder<TranscodeType>)super.E();
    }

    @Override
    public AppRequestBuilder<TranscodeType> F() {
        return (AppRequestBuilder<TranscodeType>)super.F();
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(boolean arg) {
        return (AppRequestBuilder<TranscodeType>)super.a(arg);
    }

    /**
     * Ignores the superclass return value and returns this, so the chain stays on this builder.
     */
    @Override
    public AppRequestBuilder<TranscodeType> a(RequestListener<TranscodeType> requestListener) {
        super.a(requestListener);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> b(RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>)super.b(requestListener);
    }



    @Override
    public AppRequestBuilder<TranscodeType> a(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>)super.a(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> b(Drawable placeholderDrawable) {
        return (AppRequestBuilder<TranscodeType>)super.b(placeholderDrawable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>)super.a(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(int resourceId) {
        return (AppRequestBuilder<TranscodeType>)super.a(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>)super.a(drawable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>)super.a(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>)super.a(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> b(boolean arg) {
        return (AppRequestBuilder<TranscodeType>)super.b(arg);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c(boolean notAnimated) {
        return (AppRequestBuilder<TranscodeType>)super.c(notAnimated);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(Priority priority) {
        return (AppRequestBuilder<TranscodeType>)super.a(priority);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(int width, int height) {
        return (AppRequestBuilder<TranscodeType>)super.a(width,height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Same as the listener overload: the chain continues on this instance.
        super.a(transitionOptions);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(File model) {
        super.a(model);
        return this;
    }

    /**
     * Java picks among the String, File and Object overloads by the argument's static type, so a
     * String held in an Object variable goes to a(Object).
     */
    @Override
    public AppRequestBuilder<TranscodeType> a(String model) {
        super.a(model);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(DownsampleStrategy transformation) {
        return (AppRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(DecodeFormat decodeFormat) {
        return (AppRequestBuilder<TranscodeType>)super.a(decodeFormat);
    }

    @Override
    public AppRequestBuilder<TranscodeType> b() {
        return (AppRequestBuilder<TranscodeType>) super.b();
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(Object model) {
        super.a(model);
        return this;
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> a(Option<Y> option, Y value) {
        return (AppRequestBuilder<TranscodeType>)super.a(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(Key signature) {
        return (AppRequestBuilder<TranscodeType>)super.a(signature);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(BaseRequestOptions<?> o) {
        return (AppRequestBuilder<TranscodeType>)super.a(o);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The cast relies on the clone keeping the runtime class AppRequestBuilder.
        return (AppRequestBuilder<TranscodeType>)super.clone();
    }
}
