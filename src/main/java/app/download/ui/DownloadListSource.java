/*
 * RxJava subscribe logic that asks the Room download DAO for entities in five given state codes.
 * It emits the result once as an ArrayList, or a new empty list when nothing matches. Nothing is
 * emitted if the subscriber has already disposed.
 */
package app.download.ui;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.DownloadEntity;

import java.util.ArrayList;

import app.download.manager.DownloadQueueManager;
import app.db.dao.DownloadDaoImpl;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class DownloadListSource<T> implements ObservableOnSubscribe<ArrayList<DownloadEntity>> {

    public final static DownloadListSource INSTANCE = new DownloadListSource<>();

    @Override
    public final void subscribe(final ObservableEmitter<ArrayList<DownloadEntity>> it) {
        DownloadQueueManager.Companion.getInstance();
        // The DAO result is cast to ArrayList, so this line depends on getEntitiesByStates
        // returning one.
        ArrayList<DownloadEntity> entytis = (ArrayList<DownloadEntity>) ((DownloadDaoImpl) RoomDatabaseUtils.Companion.getInstance().downloadDao()).getEntitiesByStates(0, 3, 2, 5, 1);
        if (entytis.isEmpty()) {
            ArrayList arr = new ArrayList<DownloadEntity>();
            if (!it.isDisposed()) {
                it.onNext(arr);
            }
        }else {
            if (!it.isDisposed()) {
                it.onNext(entytis);
            }
        }

    }
}
