/*
 * Does the same work as the PresenterOwnerA variant, but reaches the presenter through
 * PresenterOwnerB. It saves the detail model's version, or "0" when there is none, through
 * VideoDetailPresenter.saveVersion, inserts the model through the video-detail DAO and then emits
 * 1 if the emitter is still live.
 */
package app.home.tab;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.VideoDetailModel;
import com.obleza.main.present.VideoDetailPresenter;

import app.db.dao.VideoDetailDao;
import app.db.dao.VideoDetailDaoImpl;

import io.reactivex.ObservableEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveVideoDetailPresenterAction extends Lambda<Unit> implements Function1<ObservableEmitter<Integer>, Unit> {
    public final PresenterOwnerB this$0;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ObservableEmitter<Integer> emitter) {
        // The presenter is cached for the version step, but the insert below reads detailModel
        // again through the owner, so it stores whatever model is set at that moment.
        VideoDetailPresenter presenter = this.this$0.this$0;
        VideoDetailModel videoDetailModel = presenter.detailModel;
        String str = videoDetailModel != null ? videoDetailModel.version : null;
        if (str == null) {
            str = "0";
        }
        VideoDetailPresenter.saveVersion(presenter, str);
        VideoDetailDao videoDetailDao = RoomDatabaseUtils.Companion.getInstance().getVideoDetailDao();
        ((VideoDetailDaoImpl) videoDetailDao).insert(this.this$0.this$0.detailModel);
        // Runs only after both writes return normally; an exception from either leaves the
        // subscriber without a value.
        if (!emitter.isDisposed()) {
            emitter.onNext(1);
        }
        return Unit.INSTANCE;
    }

    public SaveVideoDetailPresenterAction(PresenterOwnerB presenterOwnerB) {
        super(1);
        this.this$0 = presenterOwnerB;
    }
}
