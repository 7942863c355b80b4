/*
 * Glide RequestBuilder subclass that redeclares the fluent methods with GlideRequestBuilder as
 * return type, so a chain started from GlideRequestManager keeps this type. Each override calls
 * the superclass method and casts its result. The cast holds because Glide returns either this
 * builder or a copy made by clone, and Object.clone keeps the runtime class. No override adds
 * behaviour of its own.
 */
package app.util;

import android.content.Context;

import java.util.ArrayList;

import com.bumptech.glide.load.Transformation;

public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Called from GlideRequestManager.as, which passes the manager itself along with its Glide
     * instance and context.
     */
    public GlideRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(useAnimationPool);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        // Appends to the request's listeners, keeping any added earlier.
        return (GlideRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        // Merges the given options into this builder's; fields set in them replace the builder's
        // current values.
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Sets the model and returns this same builder.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * Same as load(Object) but typed for a String model.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transition(com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transition) {
        // The superclass result is returned, which may be a clone of this builder.
        return (GlideRequestBuilder<TranscodeType>) super.transition(transition);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Returns a separate builder, so changes on the copy leave this one untouched.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> circleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        // Chooses which data is written to and read from the disk cache.
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        // Controls how the source is scaled down while decoding.
        return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> error(int id) {
        // Drawable resource shown when the load fails.
        return (GlideRequestBuilder<TranscodeType>) super.error(id);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        // Optional variant: resource types the transformation cannot handle are left untransformed
        // instead of failing the load.
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        // Target size in pixels, decoded at that size instead of the view's measured size.
        return (GlideRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int placeholderId) {
        // Drawable resource shown while the load is in progress.
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(placeholderId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
        // Orders this request against others waiting to load.
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key signature) {
        // The signature becomes part of the cache key, so changing it forces a fresh load.
        return (GlideRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        // With true the result bypasses the memory cache; disk caching is governed separately by
        // diskCacheStrategy.
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    /**
     * Transforms with the bitmap transformation, required.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation<android.graphics.Bitmap> resourceTransformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(resourceTransformation);
    }

}
