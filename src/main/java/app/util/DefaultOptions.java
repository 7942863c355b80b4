/*
 * Kotlin zero-argument function that builds the default Glide options: bg_default placeholder,
 * center crop and automatic disk caching. ImageLoader hands INSTANCE to kotlin.LazyKt.lazy, which
 * calls invoke once on first access and reuses the result.
 */
package app.util;

import app.databinding.DrawableResources;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultOptions extends kotlin.jvm.internal.Lambda<com.bumptech.glide.request.RequestOptions> implements kotlin.jvm.functions.Function0<com.bumptech.glide.request.RequestOptions> {

    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public com.bumptech.glide.request.RequestOptions invoke() {
        final com.bumptech.glide.request.RequestOptions options = (com.bumptech.glide.request.RequestOptions) ((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().placeholder(DrawableResources.bg_default).centerCrop()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions()\n       \u2026kCacheStrategy.AUTOMATIC)");
        return options;
    }

    public DefaultOptions() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }
}
