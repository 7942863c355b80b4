/*
 * Plays a downloaded video full screen, given a download URL passed by route extra. onCreate looks
 * up the download record by that URL, builds the title and picks the playback path from the
 * record's download version. Each onPause writes the player's current position back to the same
 * record, so the next launch resumes from it. onDestroy logs an analytics event with the played
 * duration and then releases the player. All player access goes through a lazily filled view
 * cache.
 */
package com.obleza.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sollano.videoplayer.VideoControllerView;
import com.sollano.videoplayer.VideoPlayerView;
import com.obleza.common.base.BaseApplication;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.DownloadEntity;

import java.io.File;
import java.util.HashMap;

import analytics.AnalysisContextHolder;
import analytics.VideoAnalytics;
import app.ui.base.BaseActivity;
import app.util.ToastHolder;
import app.db.dao.DownloadDaoImpl;
import app.main.ui.DisabledPlayerCallback;
import app.main.ui.DownloadPlayerListener;
import app.main.ui.LayoutRes;
import app.main.ui.StringRes;
import app.main.ui.ViewIds;
import app.binding.ResourceIds;
import app.text.TextHelper;

/**
 * 播放 下载的 视频
 */
@Route(path = "/activity_main_module/downloadPlayer")
public final class DownloadPlayerActivity extends BaseActivity {

    /**
     * Message shown in a toast when the URL, the record or the local file is missing or empty.
     */
    private static final String DOWNLOAD_ERROR_MESSAGE =
            "\u4e0b\u8f7d\u6587\u4ef6\u51fa\u9519\uff0c\u65e0\u6cd5\u6b63\u5e38\u64ad\u653e\uff01";

    /**
     * Key for both database lookups: the one in onCreate and the progress save in onPause; if it
     * stays empty, onPause skips saving.
     */
    public String downloadUrl;

    /**
     * Built in onCreate from the record and passed to the player with either playback path.
     */
    public String title;

    /**
     * Kept so that onDestroy can label the analytics event.
     */
    public String videoName;

    /**
     * Created on first lookup by findCachedViewById.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(LayoutRes.activity_download_player);
        hideNavigationBar(this);
        downloadUrl = getIntent().getStringExtra("AROUTER_KEY_DOWNLOAD_URL");
        // Without a URL there is no record to look up, so the screen closes right away.
        if (TextUtils.isEmpty(downloadUrl)) {
            showToast(DOWNLOAD_ERROR_MESSAGE);
            finish();
            return;
        }

        DownloadEntity playedEntity = ((DownloadDaoImpl) RoomDatabaseUtils.Companion.getInstance().downloadDao())
                .getByDownloadUrl(downloadUrl);
        if (playedEntity == null) {
            showToast(DOWNLOAD_ERROR_MESSAGE);
            finish();
            return;
        }

        //设置播放准备好的监听
        ((VideoPlayerView) findCachedViewById(ViewIds.videoPlayer))
                .setOnVideoReadyToPlayListener(new DownloadPlayerListener(this));
        // Record name, kept for analytics in onDestroy.
        videoName = playedEntity.getVideoName();
        Integer category = playedEntity.getCategory();
        // A null category or any value other than 1 adds a one-based episode number, e.g. name
        // "Show" with index 0 gives "Show 1"; category 1 uses the bare name.
        if (category == null || category != 1) {
            title = videoName + " " + (playedEntity.getEpisodeIndex() + 1);
        } else {
            title = videoName;
        }
        // Version 1 plays the stored file path directly; 2 and any other value go through
        // playDownloadedEntity.
        int version = playedEntity.getDlVersion();
        switch (version) {
            case 1:
                // 版本1
                if (TextUtils.isEmpty(playedEntity.getFilePath())) {
                    showToast(DOWNLOAD_ERROR_MESSAGE);
                    finish();
                } else {
                    File file = new File(playedEntity.getFilePath());
                    // A zero-length file is treated like a missing one, because there is nothing
                    // to play.
                    if (!file.exists() || file.length() == 0) {
                        showToast(DOWNLOAD_ERROR_MESSAGE);
                        finish();
                    } else {
                        // 播放本地文件
                        ((VideoPlayerView) findCachedViewById(ViewIds.videoPlayer))
                                .setOnVideoCompleteListener(new DisabledPlayerCallback());
                        VideoControllerView videoControllerView = (VideoControllerView)
                                ((VideoPlayerView) findCachedViewById(ViewIds.videoPlayer))
                                        .findViewById(ResourceIds.controller);
                        if (videoControllerView != null) {
                            videoControllerView.setScreenStatus(1);
                        }
                        ((VideoPlayerView) findCachedViewById(ViewIds.videoPlayer))
                                .playVideo(file.getAbsolutePath(), title, playedEntity.getPlayProgress(), true);
                        ((VideoPlayerView) findCachedViewById(ViewIds.videoPlayer)).showController();
                    }
                }
                break;
            case 2:
            default:
                playDownloadedEntity(playedEntity);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Progress is read before release() below, while the player still holds its position.
        long waterTime = ((VideoPlayerView) findCachedViewById(ViewIds.videoPlayer)).getCurrentProgress();
        // Event value has the form "<videoName> - <bucket>", where the bucket comes from
        // VideoAnalytics.durationBucket.
        String eventVal = String.format("%s - %s", videoName, VideoAnalytics.durationBucket(waterTime));
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("download_play", eventVal);
        Context analysisContext = AnalysisContextHolder.analysisContext;
        TextHelper.trackEventAndLog(analysisContext, "event_download", eventMap, "event_download", " -> ",
                eventMap, "analysis");
        ((VideoPlayerView) findCachedViewById(ViewIds.videoPlayer)).release();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reapplies the hidden navigation bar when the activity comes back from the stopped state.
        hideNavigationBar(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((VideoPlayerView) findCachedViewById(ViewIds.videoPlayer)).onPlaybackEnded();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The record is fetched again so the current progress is written onto fresh data; when the
        // record is gone, nothing is saved.
        if (!TextUtils.isEmpty(downloadUrl)){
            DownloadDaoImpl downloadDao = (DownloadDaoImpl) RoomDatabaseUtils.Companion.getInstance().downloadDao();
            DownloadEntity entity = downloadDao.getByDownloadUrl(downloadUrl);
            if (entity != null) {
                entity.setPlayProgress(((VideoPlayerView) findCachedViewById(ViewIds.videoPlayer)).getCurrentProgress());
                downloadDao.update(entity);
            }
        }
        ((VideoPlayerView) findCachedViewById(ViewIds.videoPlayer)).hideController();
    }

    /**
     * Playback for versions other than 1: it plays the record's download URL instead of the file
     * path, and resumes from the saved progress.
     */
    public final void playDownloadedEntity(DownloadEntity playedEntity) {
        String filePath = playedEntity.getFilePath();
        // An empty path shows the error toast and returns before the player is set up.
        if (TextUtils.isEmpty(filePath)) {
            showToast(DOWNLOAD_ERROR_MESSAGE);
            return;
        } else {
            // A path other than the storage roots must point to an existing file
            if (!isStorageRootPath(filePath)
                    && (playedEntity.getFilePath() == null || !new File(playedEntity.getFilePath()).exists())) {
                String message = BaseApplication.getContext().getResources().getString(StringRes.play_download_error1);
                showToast(message);
            }
        }
        VideoControllerView videoControllerView = (VideoControllerView)
                ((VideoPlayerView) findCachedViewById(ViewIds.videoPlayer)).findViewById(ResourceIds.controller);
        if (videoControllerView != null) {
            videoControllerView.setScreenStatus(1);
        }
        boolean[] flags = new boolean[1];
        // Single flag passed to playVideo: true when the path is not one of the app's storage
        // roots.
        flags[0] = !isStorageRootPath(filePath);
        ((VideoPlayerView) findCachedViewById(ViewIds.videoPlayer))
                .playVideo(playedEntity.getDownloadUrl(), title, playedEntity.getPlayProgress(), flags);
        ((VideoPlayerView) findCachedViewById(ViewIds.videoPlayer)).showController();
    }

    /**
     * Each lookup after the first comes from the map; a null result is stored too, but it fails
     * the null check, so findViewById runs again next time.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Whether the path is the app's external or internal files directory itself.
     */
    private static boolean isStorageRootPath(String path) {
        File externalFilesDir = BaseApplication.getContext().getExternalFilesDir(null);
        String externalPath = "";
        if (externalFilesDir != null && externalFilesDir.getAbsolutePath() != null) {
            externalPath = externalFilesDir.getAbsolutePath();
        }
        String internalPath = BaseApplication.getContext().getFilesDir().getAbsolutePath();
        // Exact string comparison, so a file inside either directory doesn't match; only the
        // directory path itself does.
        return path.equals(externalPath) || path.equals(internalPath);
    }

    /**
     * Shows the message in the shared toast, creating it on first use.
     */
    private void showToast(String message) {
        try {
            // One toast is shared through ToastHolder, and later messages replace its text instead
            // of queuing new toasts.
            if (ToastHolder.toast == null) {
                ToastHolder.toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            } else {
                Toast toast = ToastHolder.toast;
                if (toast != null) {
                    toast.setText(message);
                }
            }
            Toast toast = ToastHolder.toast;
            if (toast != null) {
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void hideNavigationBar(Activity activity) {
        try {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // Sticky immersive mode lets a swipe show the bars for a moment, after which they hide
            // again.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
