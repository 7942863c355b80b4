/*
 * RequestManager subclass that hands out GlideRequestBuilder instances and keeps its default
 * options as GlideRequestOptions. as builds the builder directly, and asDrawable, asBitmap and
 * load(String) reach it through as, so their casts hold.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class GlideRequestManager extends com.bumptech.glide.RequestManager {

    public GlideRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Each call creates a new builder bound to this manager's Glide instance and context.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<android.graphics.Bitmap> asBitmap() {
        return (GlideRequestBuilder<android.graphics.Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) as(Drawable.class);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        com.bumptech.glide.RequestBuilder<Drawable> builder = asDrawable();
        builder.load(string);
        return (GlideRequestBuilder<Drawable>) builder;
    }

    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        // Options of another RequestOptions class are copied into a new GlideRequestOptions with
        // apply, so options passed here are stored as this type.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }


}
