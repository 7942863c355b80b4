/*
 * Reports a tab event to the analytics service with the tab's search tag and its viewing time
 * sorted into ranges of seconds, and logs the same map.
 */
package analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/** Tab 分析 */
public final class TabAnalytics {

    public static final void logTabEvent(String tabName, String searchTag, long duration) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("search_tag", tabName + " -> " + searchTag);

        // Duration is cut to whole seconds: 4500 ms gives 4, which lands in 2-5. A value of 5 also
        // matches 2-5 first, so 5-10 only takes 6 to 10.
        long durationSecond = duration / 1000;
        String hintDuration;
        if (0 <= durationSecond && durationSecond <= 1) {
            hintDuration = "0-1";
        } else if (2 <= durationSecond && durationSecond <= 5) {
            hintDuration = "2-5";
        } else if (5 <= durationSecond && durationSecond <= 10) {
            hintDuration = "5-10";
        } else if (10 <= durationSecond && durationSecond <= 30) {
            hintDuration = "10-30";
        } else {
            // Anything above 30 seconds, and any negative duration, lands in 30+.
            hintDuration = "30+";
        }
        map.put("tab_duration", tabName + " -> " + hintDuration);

        // 上报事件并打印日志
        Context context = AnalysisContextHolder.analysisContext;
        MobclickAgent.onEventObject(context, "event_tab", map);
        Log.d("analysis", "event_tab -> " + map);
    }
}
