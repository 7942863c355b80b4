/*
 * Turns an ad loader's callbacks into one of three caller-supplied actions. A loaded result runs
 * onSkip and then shows the ad. A dismissal runs onNoAd if any progress was reported and onAdReady
 * if none was. A failure either runs onNoAd or retries with stored content. Each callback does
 * nothing once the presenter is destroyed.
 */
package app.home.tab;

import ad.multiple.MultipleAdLoader;
import ads.base.AdListener;
import app.db.dao.AdDaoImpl;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.AdContent;
import com.obleza.main.present.VideoDetailPresenter;

import kotlin.jvm.functions.Function0;

public final class AdGatedAction extends AdListener {
  /**
   * False until onProgress runs; only onDismissed reads it.
   */
  public boolean adShown;
  public final MultipleAdLoader adLoader;
  public final long contentId;
  public final Function0 onAdReady;
  public final Function0 onNoAd;
  public final Function0 onSkip;
  public final VideoDetailPresenter presenter;

  public AdGatedAction(VideoDetailPresenter videoDetailPresenter, Function0 onSkip, MultipleAdLoader multipleAdLoader,
      long contentId, Function0 onNoAd, Function0 onAdReady) {
    this.presenter = videoDetailPresenter;
    this.onSkip = onSkip;
    this.adLoader = multipleAdLoader;
    this.contentId = contentId;
    this.onNoAd = onNoAd;
    this.onAdReady = onAdReady;
  }

  @Override
  public void onDismissed() {
    // Every callback starts with this guard, so no action runs against a torn-down presenter.
    if (this.presenter.destroyed) {
      return;
    }
    if (this.adShown) {
      this.onNoAd.invoke();
    } else {
      this.onAdReady.invoke();
    }
  }

  @Override
  public void onFailed(int code) {
    if (this.presenter.destroyed) {
      return;
    }
    // On failure the stored content for contentId decides. None means onNoAd; otherwise a new
    // loader retries with VideoDetailCallback.
    AdContent adContent = ((AdDaoImpl) RoomDatabaseUtils.Companion.getInstance().getAdDao()).getAdContent(this.contentId);
    if (adContent == null) {
      this.onNoAd.invoke();
    } else {
      // load the stored ad content with a fresh loader instead
      MultipleAdLoader detailAdLoader = new MultipleAdLoader();
      // The retry loader is handed to its own callback so that callback can show it; onAdReady is
      // not passed on.
      detailAdLoader.load(adContent, new VideoDetailCallback(this.presenter, this.onSkip, detailAdLoader, this.onNoAd), null);
    }
  }

  @Override
  public void onProgress(int progress) {
    if (this.presenter.destroyed) {
      return;
    }
    // Any progress value, including 0, counts as shown.
    this.adShown = true;
  }

  @Override
  public void onResult(Object result, int... tag) {
    if (this.presenter.destroyed) {
      return;
    }
    // onSkip runs before showAd is called.
    this.onSkip.invoke();
    MultipleAdLoader.showAd(this.adLoader, null, 0, 2);
  }
}
