/*
 * Binds each CommonModel to an item_category1 row; BaseQuickAdapter calls convert once for every
 * row it shows. The displayMode chosen at construction decides whether the shared number view
 * shows the score or the update progress, and which color resource it gets. The name, description
 * and cover image are bound the same way in both modes.
 */
package com.obleza.main.adapter;

import android.content.res.Resources;
import android.os.Build;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obleza.common.base.BaseApplication;
import com.obleza.db.entity.CommonModel;

import java.util.ArrayList;

import app.util.ImageLoader;
import app.main.ui.ColorRes;
import app.main.ui.ViewIds;
import app.main.ui.LayoutRes;

public class CategoryListAdapterNew extends BaseQuickAdapter<CommonModel, BaseViewHolder> {
    /**
     * Public and read on every convert call, so changing it affects only rows bound afterwards;
     * only the value 1 selects the score branch, and any other value takes the update-progress
     * branch.
     */
    public int displayMode;

    public CategoryListAdapterNew(int mode, ArrayList<CommonModel> data) {
        super(LayoutRes.item_category1, data);
        this.displayMode = mode;
    }

    @Override
    public void convert(BaseViewHolder holder, CommonModel item) {
        // Stays 0 when the application resources are null, so the text color is then set to the
        // raw value 0 instead of a resolved color.
        int color = 0;
        if (displayMode == 1) {
            // mode 1 shows the score in the highlight color
            Resources resources = BaseApplication.getInstance().getResources();
            // From API 23 the theme-aware getColor overload is used; older releases only offer the
            // single-argument form, so both branches resolve the same resource id.
            if (Build.VERSION.SDK_INT >= 23) {
                if (resources != null) {
                    color = resources.getColor(ColorRes.cFF6D2F, BaseApplication.getInstance().getTheme());
                }
            } else if (resources != null) {
                color = resources.getColor(ColorRes.cFF6D2F);
            }
            holder.setText(ViewIds.video_num_tv, item.getScore())
                    .setTextColor(ViewIds.video_num_tv, color);
        } else {
            Resources resources = BaseApplication.getInstance().getResources();
            if (Build.VERSION.SDK_INT >= 23) {
                if (resources != null) {
                    color = resources.getColor(ColorRes.cFFFFFF, BaseApplication.getInstance().getTheme());
                }
            } else if (resources != null) {
                color = resources.getColor(ColorRes.cFFFFFF);
            }
            holder.setText(ViewIds.video_num_tv, item.getUpdate_progress())
                    .setTextColor(ViewIds.video_num_tv, color);
        }
        holder.setText(ViewIds.video_name_tv, item.getName())
                .setText(ViewIds.tv_home_grid2_title_sub,item.getDescription());
        // findView can return null when the row layout has no view with this id, so the image load
        // is skipped instead of failing.
        ImageView item_cover_iv = holder.findView(ViewIds.item_cover_iv);
        if (item_cover_iv!=null) {
            ImageLoader.loadImageWithDimens(item_cover_iv, item.getPic());
        }
    }

}
