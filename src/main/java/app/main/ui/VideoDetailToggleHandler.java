package app.main.ui;

import com.obleza.main.VideoDetailActivity;

/**
 * Receives the favorite state for a video and updates the detail screen.
 */
public final class VideoDetailToggleHandler extends s.p.c.h implements s.p.b.l_2<Boolean, s.j> {
    public final VideoDetailActivity activity;

    public VideoDetailToggleHandler(VideoDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        boolean it = ((Boolean) p1).booleanValue();
        // The loading view is hidden first, then the favorite button shows the new state.
        this.activity.hideLoading();
        VideoDetailActivity.updateFavoriteButton(this.activity, it);
        return s.j.a;
    }
}
