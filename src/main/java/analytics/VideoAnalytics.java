/*
 * Static helpers that send video analytics events through the analytics service using the shared
 * context, logging each map they send. logVideoDetail sends one key and value, logVideoError sends
 * a code built from a name and a type plus an optional message, and durationBucket turns a play
 * time into a label for a range of minutes.
 */
package analytics;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/** 视频播放分析 */
public final class VideoAnalytics {

    /**
     * 视频页面数数
     *
     * @param key value
     */
    public static final void logVideoDetail(@NonNull String key, @NonNull Object value) {
        // Each call sends a map that holds only the single given pair.
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, value);
        Context context = AnalysisContextHolder.analysisContext;
        MobclickAgent.onEventObject(context, "event_video_detail", params);
        Log.d("analysis", "event_video_detail -> " + params);
    }

    /**
     * 上报视频错误源
     *
     * @param videoName 视频名
     */
    public static final void logVideoError(String videoName, int type, @Nullable String msg) {
        // Appends the type to the name and pads single digits with a zero: name clip with type 3
        // gives clip03, and type 12 gives clip12.
        StringBuilder errorLog = new StringBuilder(videoName).append(type < 10 ? ("0" + type) : type);

        HashMap<String, Object> params = new HashMap<>();
        params.put("error", errorLog.toString());
        // The message key is added only when a message exists, so the map has one or two entries.
        if (null != msg) {
            params.put("errorMsg", msg);
        }

        Log.e("analysis", params.toString());

        Context context = AnalysisContextHolder.analysisContext;
        MobclickAgent.onEventObject(context, "event_video_error_source", params);
        Log.d("analysis", "event_video_error_source -> " + params);
    }

    /** 播放时长区间 */
    public static final String durationBucket(long millis) {
        // Converts to whole minutes, truncating at each step: 650000 ms is 650 s, then 10 min,
        // which gives 6-10.
        long duration = millis / 1000;
        duration = duration / 60;

        if (0 <= duration && duration <= 5) {
            return "0-5";
        } else if (6 <= duration && duration <= 10) {
            return "6-10";
        } else if (11 <= duration && duration <= 15) {
            return "11-15";
        } else if (16 <= duration && duration <= 20) {
            return "16-20";
        } else if (21 <= duration && duration <= 25) {
            return "21-25";
        } else if (26 <= duration && duration <= 30) {
            return "26-30";
        } else if (31 <= duration && duration <= 35) {
            return "31-35";
        } else if (36 <= duration && duration <= 40) {
            return "36-40";
        } else {
            // Durations over 40 minutes, and negative ones, return 40+.
            return "40+";
        }
    }
}
