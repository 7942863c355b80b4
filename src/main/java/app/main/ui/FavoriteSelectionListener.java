/*
 * Updates the select-all and delete labels of the favorites screen each time an item's selection
 * changes. The host observer exposes the activity, and its favoriteList LiveData is read twice:
 * once to count the items with isSelect set and once for the list size. Comparing the two numbers
 * picks one of three label states. The delete text color is resolved the same way in every branch.
 * Nothing is kept between calls, so each change is recomputed from the whole list.
 */
package app.main.ui;

import android.content.res.Resources;
import android.os.Build;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.obleza.common.base.BaseApplication;
import com.obleza.db.entity.FavoriteEntity;
import com.obleza.main.FavoriteActivity;
import com.obleza.main.FavoriteActivity.ListObserver;

import app.text.TextHelper;
import app.main.callback.IndexCallback;

import java.util.List;

public final class FavoriteSelectionListener implements IndexCallback {
    public final ListObserver host;

    public FavoriteSelectionListener(ListObserver host) {
        this.host = host;
    }

    @Override
    public void onIndex(int position) {
        int selectedCount;
        int total;
        int color = 0;
        FavoriteActivity activity = this.host.activity;
        LiveData<List<FavoriteEntity>> liveData = activity.favoriteList;
        List<FavoriteEntity> items;
        // A null LiveData, or one with no value posted yet, counts as zero selected, so the method
        // can run before the first load without dereferencing null.
        if (liveData == null || (items = liveData.getValue()) == null) {
            selectedCount = 0;
        } else {
            int count = 0;
            for (FavoriteEntity item : items) {
                if (item.isSelect) {
                    count++;
                }
            }
            selectedCount = count;
        }
        liveData = activity.favoriteList;
        List<FavoriteEntity> list;
        // The total follows the same null rule; with both counts at zero the first branch below is
        // taken, since 0 >= 0.
        if (liveData == null || (list = liveData.getValue()) == null) {
            total = 0;
        } else {
            total = list.size();
        }
        // Every item selected, e.g. 5 of 5: the select-all view switches to its cancel label, and
        // delete shows delete_num formatted with 5 as its single argument, in cFF0000.
        if (selectedCount >= total) {
            TextHelper.setTextFromResource(StringRes.cancle_select_all, "BaseApplication.getConte…esources.getString(strID)", (TextView) activity.findCachedView(ViewIds.select_all_tv));
            TextView deleteTv = (TextView) activity.findCachedView(ViewIds.delete_tv);
            TextHelper.formatIntoTextView(new Object[]{Integer.valueOf(selectedCount)}, 1, TextHelper.getStringResource(StringRes.delete_num, "BaseApplication.getConte…esources.getString(strID)"), "java.lang.String.format(format, *args)", deleteTv);
            TextView deleteColorTv = (TextView) activity.findCachedView(ViewIds.delete_tv);
            Resources resources = BaseApplication.getAppContext().getResources();
            // From API 23 the color goes through TextHelper.resolveColor, and below that through
            // Resources.getColor; if resources is null, color keeps its initial 0, which as an
            // ARGB int is fully transparent.
            if (Build.VERSION.SDK_INT >= 23) {
                if (resources != null) {
                    color = TextHelper.resolveColor(resources, ColorRes.cFF0000);
                }
            } else if (resources != null) {
                color = resources.getColor(ColorRes.cFF0000);
            }
            deleteColorTv.setTextColor(color);
        } else if (selectedCount > 0) {
            TextView deleteTv = (TextView) activity.findCachedView(ViewIds.delete_tv);
            TextHelper.formatIntoTextView(new Object[]{Integer.valueOf(selectedCount)}, 1, TextHelper.getStringResource(StringRes.delete_num, "BaseApplication.getConte…esources.getString(strID)"), "java.lang.String.format(format, *args)", deleteTv);
            TextView deleteColorTv = (TextView) activity.findCachedView(ViewIds.delete_tv);
            Resources resources = BaseApplication.getAppContext().getResources();
            if (Build.VERSION.SDK_INT >= 23) {
                if (resources != null) {
                    color = TextHelper.resolveColor(resources, ColorRes.cFF0000);
                }
            } else if (resources != null) {
                color = resources.getColor(ColorRes.cFF0000);
            }
            deleteColorTv.setTextColor(color);
            TextHelper.setTextFromResource(StringRes.select_all, "BaseApplication.getConte…esources.getString(strID)", (TextView) activity.findCachedView(ViewIds.select_all_tv));
        } else {
            TextHelper.setTextFromResource(StringRes.delete, "BaseApplication.getConte…esources.getString(strID)", (TextView) activity.findCachedView(ViewIds.delete_tv));
            TextView deleteColorTv = (TextView) activity.findCachedView(ViewIds.delete_tv);
            Resources resources = BaseApplication.getAppContext().getResources();
            if (Build.VERSION.SDK_INT >= 23) {
                if (resources != null) {
                    color = TextHelper.resolveColor(resources, ColorRes.c9B9B9B);
                }
            } else if (resources != null) {
                color = resources.getColor(ColorRes.c9B9B9B);
            }
            deleteColorTv.setTextColor(color);
            TextHelper.setTextFromResource(StringRes.select_all, "BaseApplication.getConte…esources.getString(strID)", (TextView) activity.findCachedView(ViewIds.select_all_tv));
        }
    }
}
