package app.home.tab;

import com.obleza.main.present.VideoDetailPresenter;

/** The detail presenter's load callback, as the save action reads it once the fetched detail is saved. */
public final class PresenterOwnerA {
    public final VideoDetailPresenter this$0;

    public PresenterOwnerA(VideoDetailPresenter presenter) {
        this.this$0 = presenter;
    }
}
