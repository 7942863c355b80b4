/*
 * Static helpers that load a URL into an ImageView through Glide. Three of them apply the shared,
 * lazily built default options from DefaultOptions and differ only in target size and crop.
 * loadHeaderImage builds its own options with a header placeholder and error image and crops to a
 * circle. All cross-fade over 600 ms, and any exception thrown while setting up the request is
 * printed and swallowed.
 */
package app.util;

import android.content.res.Resources;
import android.widget.ImageView;

import com.obleza.common.base.BaseApplication;

import app.databinding.DimenResources;
import app.databinding.DrawableResources;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader {

    public static final ImageLoader INSTANCE = null;

    /**
     * Built by DefaultOptions.invoke on the first getRequestOptions call and shared afterwards.
     */
    public static final kotlin.Lazy requestOptions = kotlin.LazyKt.lazy(DefaultOptions.INSTANCE);

    public static final void loadImage(ImageView imageView, String url) {
        // A null view or context makes the call a silent no-op, unlike the two methods below,
        // whose null check throws before their try block.
        if (imageView != null && imageView.getContext() != null) {
            try {
                Resources resources = imageView.getResources();
                // Target size comes from the d_94 and d_54 dimensions of the view's own resources.
                Intrinsics.checkNotNullExpressionValue(((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext()).load(url).apply(getRequestOptions()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(600)).override(resources.getDimensionPixelSize(DimenResources.d_94), resources.getDimensionPixelSize(DimenResources.d_54))).into(imageView), "Glide.with(view.context)\u2026              .into(view)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void loadImageWithRatio(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        try {
            // Fixed 551 by 287 pixel target, not scaled by screen density, after a center crop.
            Intrinsics.checkNotNullExpressionValue(((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext()).load(url).apply(getRequestOptions()).centerCrop()).override(551, 287)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(600)).into(imageView), "Glide.with(view.context)\u2026              .into(view)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void loadImageWithDimens(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        try {
            // These sizes are read from the application context's resources rather than the
            // view's.
            int it = BaseApplication.getAppContext().getResources().getDimensionPixelSize(DimenResources.d_100);
            int it2 = BaseApplication.getAppContext().getResources().getDimensionPixelSize(DimenResources.d_150);
            Intrinsics.checkNotNullExpressionValue(((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext()).load(url).apply(getRequestOptions()).override(it, it2)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(600)).into(imageView), "Glide.with(view.context)\u2026              .into(view)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void loadHeaderImage(ImageView imageView, String url) {
        // Same silent null handling as loadImage.
        if (imageView != null && imageView.getContext() != null) {
            try {
                com.bumptech.glide.request.RequestOptions options = (com.bumptech.glide.request.RequestOptions) ((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().placeholder(DrawableResources.ic_header_default).error(DrawableResources.ic_header_default).centerCrop()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);
                Intrinsics.checkNotNullExpressionValue(options, "RequestOptions()\n       \u2026kCacheStrategy.AUTOMATIC)");
                // circleCrop, set after apply, replaces the center crop from the header options.
                Intrinsics.checkNotNullExpressionValue(((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext()).load(url).apply(options).circleCrop()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(600)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)).into(imageView), "Glide.with(view.context)\u2026              .into(view)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final com.bumptech.glide.request.RequestOptions getRequestOptions() {
        return (com.bumptech.glide.request.RequestOptions) requestOptions.getValue();
    }


}
