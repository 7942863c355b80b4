/*
 * Records the presenter's current video in the Room-backed watch history and signals completion
 * with one onNext(1) on the emitter. It reads every history row newest first and deletes the
 * oldest row when 100 or more are stored. It then deletes the earlier row for this video id and
 * inserts a fresh row with the current time, the captured progress and the presenter's source and
 * episode choice. Each write runs in its own transaction. Along the way the presenter's
 * playInfoIndex and watchedEpisode may be reset to 0.
 */
package app.home.tab;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.ObservableEmitter;
import kotlin.collections.CollectionsKt;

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

public final class RecordHistoryAction extends Lambda<Unit> implements Function1<ObservableEmitter<Integer>, Unit> {
    /**
     * Presenter whose detailModel is read and whose playInfoIndex and watchedEpisode are read and
     * may be written back by invoke.
     */
    public final VideoDetailPresenter this$0;
    /**
     * Progress value captured at construction and stored as is in the new history row.
     */
    public final long $watchProgress;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ObservableEmitter<Integer> emitter) {
        String valueOf;
        VideoDetailModel videoDetailModel = this.this$0.detailModel;
        // With no detail model nothing is read or written, but the emitter is still signalled
        // below, so subscribers finish the same way.
        if (videoDetailModel != null) {
            HistoryDaoImpl historyDao = (HistoryDaoImpl) RoomDatabaseUtils.Companion.getInstance().getHistoryDao();

            // read the whole history, newest first
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM history ORDER BY data DESC", 0);
            // Room's guard against running this blocking query inside a suspending transaction on
            // the current thread.
            historyDao.database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(historyDao.database, query, false, null);
            ArrayList<HistoryVideoEntity> queryAll;
            try {
                // Each lookup throws IllegalArgumentException if the history table lacks that
                // column; the finally block still closes the cursor and releases the query.
                int videoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
                int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int picIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pic");
                int sourceUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceUrl");
                // The list is sized to the row count, and rows keep cursor order: index 0 is the
                // newest entry by data, the last index the oldest.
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
                // Done in finally so the cursor is closed and the pooled query is returned even
                // when mapping a row throws.
                cursor.close();
                query.release();
            }

            // history is full: drop the oldest entry
            if (queryAll.size() >= 100) {
                // Because of the descending sort, last() is the row with the smallest data value.
                // Only one row is removed per call: 100 stored rows drop to 99, and the insert
                // below brings the count back to 100.
                HistoryVideoEntity historyVideoEntity = (HistoryVideoEntity) CollectionsKt.last(queryAll);
                historyDao.database.assertNotSuspendingTransaction();
                historyDao.database.beginTransaction();
                try {
                    historyDao.deletionAdapter.handle(historyVideoEntity);
                    // Marked successful only if handle returns normally; otherwise endTransaction
                    // rolls the deletion back and the exception propagates out of invoke.
                    historyDao.database.setTransactionSuccessful();
                } finally {
                    historyDao.database.endTransaction();
                }
            }

            // remove any earlier entry of this video
            long id = videoDetailModel.id;
            historyDao.database.assertNotSuspendingTransaction();
            // The shared statement is acquired, bound to this video's id and released in finally,
            // so later callers can reuse it even after a failure.
            SupportSQLiteStatement statement = historyDao.deleteByIdStatement.acquire();
            statement.bindLong(1, id);
            // This delete runs in its own transaction after the capacity check, so the capacity
            // deletion stays committed even if this step fails.
            historyDao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                historyDao.database.setTransactionSuccessful();
            } finally {
                historyDao.database.endTransaction();
                historyDao.deleteByIdStatement.release(statement);
            }

            HistoryVideoEntity historyVideoEntity2 = new HistoryVideoEntity();
            historyVideoEntity2.videoId = videoDetailModel.id;
            // Millisecond timestamp written to data, the column the history query sorts by, so
            // this row is read back first next time.
            historyVideoEntity2.data = System.currentTimeMillis();
            historyVideoEntity2.progress = this.$watchProgress;
            historyVideoEntity2.name = videoDetailModel.name;
            historyVideoEntity2.pic = videoDetailModel.pic;
            Collection playInfo = videoDetailModel.play_info;
            // With no play sources both presenter indices drop to 0, and sourceUrl stays unset on
            // the new row.
            if (playInfo == null || playInfo.isEmpty()) {
                VideoDetailPresenter videoDetailPresenter3 = this.this$0;
                videoDetailPresenter3.playInfoIndex = 0;
                videoDetailPresenter3.watchedEpisode = 0;
            } else {
                ArrayList<PlayInfoResponse> playInfo2 = videoDetailModel.play_info;
                int size = playInfo2 != null ? playInfo2.size() : 0;
                VideoDetailPresenter videoDetailPresenter = this.this$0;
                // Clamps a stale source index before it is used in get: with 2 sources and
                // playInfoIndex 3 it becomes 0. The list is non-empty on this branch, so index 0
                // always exists.
                if (videoDetailPresenter.playInfoIndex >= size) {
                    videoDetailPresenter.playInfoIndex = 0;
                }
                ArrayList<PlayInfoResponse> playInfo3 = videoDetailModel.play_info;
                PlayInfoResponse playInfoResponse = playInfo3 != null ? playInfo3.get(this.this$0.playInfoIndex) : null;
                ArrayList<EpisodesResponse> episodes2 = playInfoResponse != null ? playInfoResponse.episodes : null;
                int episodeCount = episodes2 != null ? episodes2.size() : 0;
                VideoDetailPresenter videoDetailPresenter2 = this.this$0;
                // Same clamp for episodes: with 5 episodes a watchedEpisode of 5 becomes 0. A
                // source without an episode list counts as 0 episodes, so any value resets to 0.
                if (videoDetailPresenter2.watchedEpisode >= episodeCount) {
                    videoDetailPresenter2.watchedEpisode = 0;
                }
                ArrayList<PlayInfoResponse> playInfo4 = videoDetailModel.play_info;
                PlayInfoResponse playInfoResponse2 = playInfo4 != null ? playInfo4.get(this.this$0.playInfoIndex) : null;
                if (playInfoResponse2 != null) {
                    // The row keeps the selected source's id as a string, not any address.
                    valueOf = String.valueOf(playInfoResponse2.id);
                } else {
                    valueOf = null;
                }
                historyVideoEntity2.sourceUrl = valueOf;
            }
            // Uses the value after any reset, so the stored episode is either 0 or below the
            // chosen source's episode count.
            historyVideoEntity2.episode = this.this$0.watchedEpisode;
            historyDao.database.assertNotSuspendingTransaction();
            historyDao.database.beginTransaction();
            try {
                // This insert commits separately from the two deletions above, so if it fails
                // those deletions are not undone.
                historyDao.insertionAdapter.insert(historyVideoEntity2);
                historyDao.database.setTransactionSuccessful();
            } finally {
                historyDao.database.endTransaction();
            }
        }
        // A disposed subscriber gets no value; the 1 only marks that the work is finished and
        // carries no data.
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
