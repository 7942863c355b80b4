/*
 * Binds VideoDetail search results to item_search_result rows; implementing LoadMoreModule lets
 * the base adapter attach its load-more support for paged results. Each row shows the cover, the
 * name and one status text whose content and color depend on the item's category.
 */
package com.obleza.main.adapter;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obleza.common.base.BaseApplication;
import com.obleza.main.model.VideoDetail;

import java.util.ArrayList;

import app.util.ImageLoader;
import app.main.ui.ColorRes;
import app.main.ui.ViewIds;
import app.main.ui.LayoutRes;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultAdapter extends BaseQuickAdapter<VideoDetail, BaseViewHolder>
    implements LoadMoreModule {

  public SearchResultAdapter(ArrayList<VideoDetail> dataBeans) {
    super(LayoutRes.item_search_result, dataBeans);
    Intrinsics.checkNotNullParameter(dataBeans, "dataBeans");
  }

  @Override
  public void convert(BaseViewHolder holder, VideoDetail item) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(item, "item");
      ImageView imageView = (ImageView)holder.getView(ViewIds.video_cover_iv);
      ImageLoader.loadImage(imageView, item.getPic());
      // Rows are recycled, so the status text is cleared first; without this, a row whose chosen
      // field is empty would keep the text of the item it showed before.
      holder.setText(ViewIds.update_progress_tv, "");
     // category 1 shows the score, everything else the update progress
     if (item.getCategory()==null||item.getCategory()!=1){
         // Null or empty progress leaves the cleared text in place and does not set a color.
         if (!TextUtils.isEmpty(item.getUpdate_progress())) {
             int color = 0;
             // The color stays 0 when resources are null; from API 23 the theme-aware overload
             // resolves the resource.
             Resources resources = BaseApplication.getInstance().getResources();
             if (Build.VERSION.SDK_INT >= 23) {
                 if (resources != null) {
                     color = resources.getColor(ColorRes.c9C9C9C, BaseApplication.getInstance().getTheme());
                 }
             } else if (resources != null) {
                 color = resources.getColor(ColorRes.c9C9C9C);
             }
             holder.setText(ViewIds.update_progress_tv, item.getUpdate_progress())
                     .setTextColor(ViewIds.update_progress_tv, color);
         }

     }else{
         // As in the other branch, an empty score keeps the cleared text, and a present score is
         // shown in the highlight color resource.
         if (!TextUtils.isEmpty(item.getScore())) {
             int color = 0;
             Resources resources = BaseApplication.getInstance().getResources();
             if (Build.VERSION.SDK_INT >= 23) {
                 if (resources != null) {
                     color = resources.getColor(ColorRes.cFF6D2F, BaseApplication.getInstance().getTheme());
                 }
             } else if (resources != null) {
                 color = resources.getColor(ColorRes.cFF6D2F);
             }
             holder.setText(ViewIds.update_progress_tv, item.getScore())
                     .setTextColor(ViewIds.update_progress_tv, color);
         }


     }
        holder.setText(ViewIds.video_name_tv, item.getName());
  }
}
