/*
 * Ad listener that connects ad loading on the video detail screen to two actions. A loaded result
 * runs onAction and asks the host loader to show the ad, while dismissal or failure runs
 * onFallback. Each handler first checks the presenter's destroyed flag, so none of these actions
 * runs after the presenter has been torn down.
 */
package app.home.tab;

import ad.multiple.MultipleAdLoader;
import ads.base.AdListener;
import com.obleza.main.present.VideoDetailPresenter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDetailCallback extends AdListener {
    public final MultipleAdLoader host;
    public final Function0 onAction;
    public final Function0 onFallback;
    public final VideoDetailPresenter presenter;

    public VideoDetailCallback(VideoDetailPresenter videoDetailPresenter, Function0 function0, MultipleAdLoader multipleAdLoader, Function0 function02) {
        this.presenter = videoDetailPresenter;
        this.onAction = function0;
        this.host = multipleAdLoader;
        this.onFallback = function02;
    }

    @Override // ads.base.AdListener
    public void onResult(Object obj, int... iArr) {
        // The tag varargs must be non-null; their values and the result object are not used.
        Intrinsics.checkNotNullParameter(iArr, "tag");
        if (!this.presenter.destroyed) {
            // onAction runs before the ad is shown.
            this.onAction.invoke();
            MultipleAdLoader.showAd(this.host, null, 0, 2);
        }
    }

    @Override // ads.base.AdListener
    public void onDismissed() {
        if (!this.presenter.destroyed) {
            this.onFallback.invoke();
        }
    }

    @Override // ads.base.AdListener
    public void onFailed(int i) {
        // The failure code is ignored; failure takes the same fallback path as dismissal.
        if (!this.presenter.destroyed) {
            this.onFallback.invoke();
        }
    }
}
