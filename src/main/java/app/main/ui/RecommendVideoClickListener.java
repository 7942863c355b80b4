/*
 * Handles a tap on a recommended video by logging an analytics event with the video name, then
 * opening that video's detail route by its id.
 */
package app.main.ui;

import android.content.Context;
import android.util.Log;

import analytics.AnalysisContextHolder;
import app.main.callback.IdNameCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public final class RecommendVideoClickListener implements IdNameCallback {
	@Override
	public void onIdName(long id, String videoName) {
		// Tapping the video already shown on the owner's activity does nothing: no event is logged
		// and no navigation happens.
		if (id == owner.activity.videoId) {
			return;
		}
		// analysis add
		HashMap<String, Object> hashMap = new HashMap<>();
		// The event reuses the event_video_detail name and is told apart by its recommend key.
		hashMap.put("recommend", videoName);
		Context context = AnalysisContextHolder.analysisContext;
		MobclickAgent.onEventObject(context,
				"event_video_detail",
				hashMap);
		Log.d("analysis", "event_video_detail -> " + hashMap);
		// analysis end

		ARouter.getInstance().build("/activity_main_module/videodetail")
				.withLong("videoId", id)
				.navigation();
	}

	public RecommendVideoClickListener(
			VideoRecommendObserver owner) {
		this.owner = owner;
	}

	public final VideoRecommendObserver owner;
}
