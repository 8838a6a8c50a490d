/*
 * Glide request builder whose option methods are overridden only to narrow their return type to
 * AppRequestBuilder, so a chain such as load(url).centerCrop().format(...) keeps this subtype at
 * every step. Each override hands the work to RequestBuilder and then either casts the parent's
 * result or returns this. The casts hold because the parent returns this builder or a copy made
 * through clone(), which keeps the runtime class. The options set here decide how the request is
 * loaded, decoded, cached and shown once into() or submit() runs it.
 */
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

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable
{
    /**
     * Package-private, so only classes in com.sc.app.wallpaper.utils.app can create one;
     * transcodeclass is the type the request finally delivers, such as Bitmap or File.
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeclass, Context context) {
        super(glide, requestManager, transcodeclass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> dontAnimate() {
        return (AppRequestBuilder<TranscodeType>)super.dontAnimate();
    }

    @Override
    public AppRequestBuilder<TranscodeType> dontTransform() {
        return (AppRequestBuilder<TranscodeType>)super.dontTransform();
    }

    @Override
    public AppRequestBuilder<TranscodeType> autoClone() {
        // After autoClone, later option calls work on a copy instead of changing this builder, so
        // a shared base builder stays as it was.
        return (AppRequestBuilder<TranscodeType>)super.autoClone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        return (AppRequestBuilder<TranscodeType>)super.skipMemoryCache(skip);
    }

    @Override
    public AppRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        // Appends to the listeners already set, whereas listener() below replaces them all with
        // the one given; the builder itself is returned.
        super.addListener(requestListener);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>)super.listener(requestListener);
    }



    @Override
    public AppRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>)super.decode(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> placeholder(Drawable placeholderDrawable) {
        return (AppRequestBuilder<TranscodeType>)super.placeholder(placeholderDrawable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>)super.transform(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (AppRequestBuilder<TranscodeType>)super.placeholder(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>)super.error(drawable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Scales the target size down for a lower-resolution load; Glide rejects values below 0 or
        // above 1, so 0.5 on a 400x400 target decodes about 200x200.
        return (AppRequestBuilder<TranscodeType>)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>)super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // When true, the request fails instead of fetching from the source if the resource is not
        // already cached.
        return (AppRequestBuilder<TranscodeType>)super.onlyRetrieveFromCache(flag);
    }

    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (AppRequestBuilder<TranscodeType>)super.useAnimationPool(flag);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(Priority priority) {
        return (AppRequestBuilder<TranscodeType>)super.priority(priority);
    }

    @Override
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        // Fixed pixel size that replaces the size the target would report.
        return (AppRequestBuilder<TranscodeType>)super.override(width,height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Sets the animation used when the result is shown; dontAnimate() above turns animation
        // off.
        super.transition(transitionOptions);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(File model) {
        super.load(model);
        return this;
    }

    /**
     * Java picks among the String, File and Object overloads by the argument's static type, so a
     * String held in an Object variable goes to load(Object).
     */
    @Override
    public AppRequestBuilder<TranscodeType> load(String model) {
        super.load(model);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> format(DecodeFormat decodeFormat) {
        return (AppRequestBuilder<TranscodeType>)super.format(decodeFormat);
    }

    @Override
    public AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object model) {
        super.load(model);
        return this;
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (AppRequestBuilder<TranscodeType>)super.set(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> signature(Key signature) {
        // The key becomes part of the cache key, so a new signature for the same model makes Glide
        // skip entries cached under the old one.
        return (AppRequestBuilder<TranscodeType>)super.signature(signature);
    }

    @Override
    public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> o) {
        // Merges the given options into this builder; values set explicitly in o take effect over
        // the ones already here.
        return (AppRequestBuilder<TranscodeType>)super.apply(o);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // Gives a copy that can be changed without touching this builder.
        return (AppRequestBuilder<TranscodeType>)super.clone();
    }
}
