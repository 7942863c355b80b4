/*
 * Receives a favorite flag for the video detail screen as a one-argument Kotlin lambda, hides the
 * activity's loading indicator, then applies the flag through setFavoriteState; super(1) declares
 * that arity.
 */
package app.main.ui;

import com.obleza.main.VideoDetailActivity;

public final class VideoDetailToggleHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final VideoDetailActivity activity;

    public VideoDetailToggleHandler(VideoDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(Boolean p1) {
        boolean it = ((Boolean) p1).booleanValue();
        this.activity.hideLoading();
        this.activity.setFavoriteState(it);
        return kotlin.Unit.INSTANCE;
    }
}
