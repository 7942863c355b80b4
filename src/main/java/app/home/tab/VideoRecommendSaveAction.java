/*
 * Kotlin one-argument function that replaces the stored recommendation for one genre and then
 * reports the saved model through callback.onSuccess. It uses the concrete DAO's delete statement
 * and insertion adapter, each inside its own Room transaction. The steps run in this order:
 * delete, set the genre, insert.
 */
package app.home.tab;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.db.dao.VideoRecommendDao;
import app.db.dao.VideoRecommendDaoImpl;
import app.net.callback.ResultCallback;
import com.obleza.db.entity.VideoRecommendModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoRecommendSaveAction extends Lambda<Unit> implements Function1<VideoRecommendModel, Unit> {

    public final VideoRecommendDao dao;
    public final long genreId;
    public final ResultCallback callback;

    @Override
    public Unit invoke(VideoRecommendModel recommend) {
        // Delete the stored recommendation of this genre, then insert the new one.
        VideoRecommendDaoImpl recommendDao = (VideoRecommendDaoImpl) this.dao;
        recommendDao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = recommendDao.deleteStatement.acquire();
        // The delete statement's single parameter is the genre id; the finally block releases the
        // statement back to the DAO even if the delete throws.
        statement.bindLong(1, genreId);
        recommendDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            recommendDao.database.setTransactionSuccessful();
        } finally {
            recommendDao.database.endTransaction();
            recommendDao.deleteStatement.release(statement);
        }
        // The incoming model is given this action's genreId before the insert, so the new row
        // carries the genre whose row was just deleted.
        recommend.genreId = genreId;
        recommendDao.database.assertNotSuspendingTransaction();
        recommendDao.database.beginTransaction();
        try {
            recommendDao.insertionAdapter.insert(recommend);
            recommendDao.database.setTransactionSuccessful();
        } finally {
            recommendDao.database.endTransaction();
        }
        // This is reached only after both transactions finish; an exception from either one
        // propagates instead of reaching the callback.
        callback.onSuccess(recommend);
        return Unit.INSTANCE;
    }

    public VideoRecommendSaveAction(VideoRecommendDao dao, long genreId,
            ResultCallback callback) {
        super(1);
        this.dao = dao;
        this.genreId = genreId;
        this.callback = callback;
    }
}
