package app.home.tab;

import com.obleza.main.present.VideoDetailPresenter;

/** The detail presenter's load callback, as the save action reads it once the updated detail is saved. */
public final class PresenterOwnerB {
    public final VideoDetailPresenter this$0;

    public PresenterOwnerB(VideoDetailPresenter presenter) {
        this.this$0 = presenter;
    }
}
