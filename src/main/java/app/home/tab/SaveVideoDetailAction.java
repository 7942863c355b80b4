/*
 * Saves the current detail model of the VideoDetailPresenter reached through the captured
 * PresenterOwnerA, as the body of an emitter. It first passes the model's version to
 * VideoDetailPresenter.saveVersion, using "0" when there is none. It then inserts the model
 * through the video-detail DAO and emits 1 unless the emitter is disposed.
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

public final class SaveVideoDetailAction extends Lambda<Unit> implements Function1<ObservableEmitter<Integer>, Unit> {
    public final PresenterOwnerA this$0;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ObservableEmitter<Integer> emitter) {
        VideoDetailModel videoDetailModel = this.this$0.this$0.detailModel;
        String str = videoDetailModel != null ? videoDetailModel.version : null;
        // A missing model and a model without a version both give "0", yet the insert below still
        // receives the model reference, even if it is null.
        if (str == null) {
            str = "0";
        }
        VideoDetailPresenter.saveVersion(this.this$0.this$0, str);
        VideoDetailDao videoDetailDao = RoomDatabaseUtils.Companion.getInstance().getVideoDetailDao();
        ((VideoDetailDaoImpl) videoDetailDao).insert(this.this$0.this$0.detailModel);
        // Emission follows both writes, so if saveVersion or the insert throws, no value is
        // emitted.
        if (!emitter.isDisposed()) {
            emitter.onNext(1);
        }
        return Unit.INSTANCE;
    }

    public SaveVideoDetailAction(PresenterOwnerA presenterOwnerA) {
        super(1);
        this.this$0 = presenterOwnerA;
    }
}
