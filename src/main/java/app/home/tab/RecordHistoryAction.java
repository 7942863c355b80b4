package app.home.tab;

import android.database.Cursor;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.EpisodesResponse;
import com.obleza.db.entity.HistoryVideoEntity;
import com.obleza.db.entity.PlayInfoResponse;
import com.obleza.db.entity.VideoDetailModel;
import com.obleza.main.present.VideoDetailPresenter;

import app.db.dao.HistoryDaoImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Writes the current video as the newest history row, then emits 1. Writes happen on the caller's
 * thread, inside the emitter's function.
 */
public final class RecordHistoryAction extends Lambda implements Function1 {
    public final VideoDetailPresenter this$0;
    public final long $watchProgress;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        q.a.n_2 emitter = (q.a.n_2) p1;
        String valueOf;
        VideoDetailModel videoDetailModel = this.this$0.detailModel;
        // With no detail model nothing is written, but 1 is still emitted below.
        if (videoDetailModel != null) {
            HistoryDaoImpl historyDao = (HistoryDaoImpl) RoomDatabaseUtils.Companion.getInstance().getDao4();

            // read the whole history, newest first
            m.w.k_2 query = m.w.k_2.g("SELECT * FROM history ORDER BY data DESC", 0);
            historyDao.db.b();
            Cursor cursor = m.w.q.b.a(historyDao.db, query, false, null);
            ArrayList<HistoryVideoEntity> queryAll;
            try {
                int videoIdIndex = l.a.b.b.a.D(cursor, "videoId");
                int dataIndex = l.a.b.b.a.D(cursor, "data");
                int progressIndex = l.a.b.b.a.D(cursor, "progress");
                int episodeIndex = l.a.b.b.a.D(cursor, "episode");
                int nameIndex = l.a.b.b.a.D(cursor, "name");
                int picIndex = l.a.b.b.a.D(cursor, "pic");
                int sourceUrlIndex = l.a.b.b.a.D(cursor, "sourceUrl");
                // Every row and column is read, although only the list size and one entry are used
                // below.
                queryAll = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    HistoryVideoEntity historyVideoEntity = new HistoryVideoEntity();
                    historyVideoEntity.videoId = cursor.getLong(videoIdIndex);
                    historyVideoEntity.data = cursor.getLong(dataIndex);
                    historyVideoEntity.progress = cursor.getLong(progressIndex);
                    historyVideoEntity.episode = cursor.getInt(episodeIndex);
                    historyVideoEntity.name = cursor.getString(nameIndex);
                    historyVideoEntity.pic = cursor.getString(picIndex);
                    historyVideoEntity.sourceUrl = cursor.getString(sourceUrlIndex);
                    queryAll.add(historyVideoEntity);
                }
            } finally {
                // Closed in finally, so a failed read still releases the cursor and the query.
                cursor.close();
                query.l();
            }

            // history is full: drop the oldest entry
            if (queryAll.size() >= 100) {
                // At most one row is removed per call. With 100 rows and this video absent, one
                // delete plus one insert keeps 100. If the video is already present, the count
                // drops to 99.
                HistoryVideoEntity historyVideoEntity = (HistoryVideoEntity) s.l.e.i(queryAll);
                historyDao.db.b();
                historyDao.db.c();
                try {
                    historyDao.deleteAdapter.e(historyVideoEntity);
                    historyDao.db.i();
                } finally {
                    historyDao.db.e();
                }
            }

            // remove any earlier entry of this video
            long id = videoDetailModel.id;
            historyDao.db.b();
            // Because this runs before the insert below, it can never remove the new row.
            m.y.a.f.f statement = historyDao.deleteByIdStatement.a();
            statement.a.bindLong(1, id);
            historyDao.db.c();
            try {
                statement.a();
                historyDao.db.i();
            } finally {
                historyDao.db.e();
                m.w.n_2 deleteByIdStatement = historyDao.deleteByIdStatement;
                if (statement == deleteByIdStatement.c) {
                    deleteByIdStatement.a.set(false);
                }
            }

            HistoryVideoEntity historyVideoEntity2 = new HistoryVideoEntity();
            historyVideoEntity2.videoId = videoDetailModel.id;
            // Stored in milliseconds. This is the column the history is ordered by.
            historyVideoEntity2.data = System.currentTimeMillis();
            historyVideoEntity2.progress = this.$watchProgress;
            historyVideoEntity2.name = videoDetailModel.name;
            historyVideoEntity2.pic = videoDetailModel.pic;
            Collection playInfo = videoDetailModel.play_info;
            // With no play sources both indexes are reset to 0, and sourceUrl is left unset.
            if (playInfo == null || playInfo.isEmpty()) {
                VideoDetailPresenter videoDetailPresenter3 = this.this$0;
                videoDetailPresenter3.playInfoIndex = 0;
                videoDetailPresenter3.watchedEpisode = 0;
            } else {
                ArrayList<PlayInfoResponse> playInfo2 = videoDetailModel.play_info;
                int size = playInfo2 != null ? playInfo2.size() : 0;
                VideoDetailPresenter videoDetailPresenter = this.this$0;
                // This changes the presenter itself, not only the saved row. A stale index resets
                // to 0; for example, index 3 with 2 sources becomes 0, so get() stays in range.
                if (videoDetailPresenter.playInfoIndex >= size) {
                    videoDetailPresenter.playInfoIndex = 0;
                }
                ArrayList<PlayInfoResponse> playInfo3 = videoDetailModel.play_info;
                PlayInfoResponse playInfoResponse = playInfo3 != null ? playInfo3.get(this.this$0.playInfoIndex) : null;
                ArrayList<EpisodesResponse> episodes2 = playInfoResponse != null ? playInfoResponse.episodes : null;
                int episodeCount = episodes2 != null ? episodes2.size() : 0;
                VideoDetailPresenter videoDetailPresenter2 = this.this$0;
                // Same reset for the episode. With no episode list the count is 0, so the episode
                // always becomes 0.
                if (videoDetailPresenter2.watchedEpisode >= episodeCount) {
                    videoDetailPresenter2.watchedEpisode = 0;
                }
                ArrayList<PlayInfoResponse> playInfo4 = videoDetailModel.play_info;
                PlayInfoResponse playInfoResponse2 = playInfo4 != null ? playInfo4.get(this.this$0.playInfoIndex) : null;
                if (playInfoResponse2 != null) {
                    // The source's id, not a URL, is what goes into sourceUrl.
                    valueOf = String.valueOf(playInfoResponse2.id);
                } else {
                    valueOf = null;
                }
                historyVideoEntity2.sourceUrl = valueOf;
            }
            // Takes the value after the reset above, so the saved row and the presenter agree.
            historyVideoEntity2.episode = this.this$0.watchedEpisode;
            historyDao.db.b();
            historyDao.db.c();
            try {
                historyDao.insertAdapter.e(historyVideoEntity2);
                historyDao.db.i();
            } finally {
                historyDao.db.e();
            }
        }
        // Emitted whether or not a row was written. An exception anywhere above skips it.
        if (!emitter.isDisposed()) {
            emitter.onNext(1);
        }
        return Unit.INSTANCE;
    }

    public RecordHistoryAction(VideoDetailPresenter videoDetailPresenter, long j) {
        super(1);
        this.this$0 = videoDetailPresenter;
        this.$watchProgress = j;
    }
}
