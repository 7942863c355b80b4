/*
 * RequestOptions subclass that redeclares the fluent option methods with GlideRequestOptions as
 * return type, so chained calls keep this type; GlideRequestManager converts its default options
 * into it. Each override calls the superclass and casts. The cast holds because the superclass
 * returns this instance or, once auto-cloning is on, a clone of the same class.
 */
package app.util;

import com.bumptech.glide.load.Transformation;

// warn:自定义一个RequestOptions继承 RequestOptions
public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    @Override
    public GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        // Fields set on other replace the values here; fields it leaves unset keep their current
        // values.
        return (GlideRequestOptions) super.apply(other);
    }

    @Override
    public GlideRequestOptions autoClone() {
        // Locks these options and turns on auto-cloning, so each later change is made on a copy
        // and returns that copy, leaving the locked original intact.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    public GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    public GlideRequestOptions error(int id) {
        return (GlideRequestOptions) super.error(id);
    }

    /**
     * Locks these options and returns this same instance.
     */
    @Override
    public GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        // Optional variant: resource types the transformation cannot handle are left as they are
        // instead of failing the load.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public GlideRequestOptions override(int overrideWidth, int overrideHeight) {
        // Target width and height in pixels for the decoded image.
        return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestOptions placeholder(int resourceId) {
        // Drawable resource shown until the image arrives.
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public GlideRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> GlideRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        // Sets one typed option value; the type parameter ties the value to the option's type.
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions signature(com.bumptech.glide.load.Key transformation) {
        // The key is added to the cache key, so a new signature bypasses entries cached under the
        // old one.
        return (GlideRequestOptions) super.signature(transformation);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean flag) {
        // With true the memory cache is skipped; disk caching is unaffected.
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    /**
     * Transforms with the bitmap transformation, required.
     */
    @Override
    public GlideRequestOptions transform(Transformation<android.graphics.Bitmap> resourceTransformation) {
        return (GlideRequestOptions) super.transform(resourceTransformation);
    }

    /**
     * clone() returns a GlideRequestOptions.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }


}
