/*
 * Computes the storage text for the download screen and emits it once to the subscriber. The
 * figure is the free bytes on the download path minus the space taken by unfinished downloads,
 * formatted with the tv_download_store_space string. That net figure is also stored in the
 * activity's freeSpace.
 */
package app.main.ui;

import android.app.Application;

import app.db.dao.DownloadDaoImpl;
import app.download.prefs.DownloadPathStore;
import app.util.FileUtils;
import app.util.CommonUtils;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.main.VideoDownloadActivity;

import java.io.File;
import java.util.Arrays;

/**
 * 视频下载详情页面，显示内存空间
 */
public final class VideoDownloadStoreSpaceSource<T> implements io.reactivex.ObservableOnSubscribe<String> {
	@Override
	public final void subscribe(final io.reactivex.ObservableEmitter<String> it) {
		// When the storage path is not ready, an empty string is emitted and freeSpace is left
		// unchanged.
		if (!activity.isStoragePathReady()) {
			it.onNext("");
		} else {
			final String path;
			final DownloadPathStore download = DownloadPathStore.instance;
			// Creates the shared DownloadPathStore on first use and keeps it for later calls.
			if (download == null) {
				Application app = DownloadPathStore.application;
				DownloadPathStore path1 = new DownloadPathStore(app, null);
				DownloadPathStore.instance = path1;
				path = path1.getDownloadPath();
			} else {
				path = download.getDownloadPath();
			}
			activity.freeSpace = FileUtils.getAvailableBytes(new File(path));
			final DownloadDaoImpl instance = (DownloadDaoImpl) RoomDatabaseUtils.getInstance().downloadDao();
			final Long dlUnfinishedSize = instance.getTotalUnfinishedSize();

			long unfinishedSize = dlUnfinishedSize != null ? dlUnfinishedSize.longValue() : 0L;
			final String logStr = "未完成的下载所占空间 -> " + unfinishedSize;
			app.logging.LogPrinter.log(6, null, logStr, new Object[0]);
			activity.freeSpace -= unfinishedSize;
			// Clamped at zero: 2 GB free with 3 GB unfinished shows 0 rather than a negative size.
			if (activity.freeSpace < 0) {
				activity.freeSpace = 0;
			}
			final String spaceTemplate = activity.getString(R.string.tv_download_store_space);
			final String text = String.format(spaceTemplate,
					Arrays.copyOf(new Object[] {
							CommonUtils.formatFileSize(activity.freeSpace)
					}, 1));
			it.onNext(text);
		}

	}

	public VideoDownloadStoreSpaceSource(final VideoDownloadActivity videoDownloadActivity) {
		activity = videoDownloadActivity;
	}


	public final VideoDownloadActivity activity;
}
