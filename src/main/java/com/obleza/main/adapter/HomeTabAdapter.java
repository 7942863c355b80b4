/*
 * Renders a mixed home-tab list in which every HomeAdapterItem carries its own view type. The
 * constructor installs ItemTypeResolver, which reads each item's adapter type, and maps each type
 * number to a layout. convert then switches on the holder's view type and fills only the views
 * that layout has. The registered child view ids send taps on more, refresh, image and grid views
 * to the base adapter's child-click listener, so the host screen handles them.
 */
package com.obleza.main.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obleza.db.entity.HomeAdapterItem;

import java.util.ArrayList;

import app.util.ImageLoader;
import app.main.ui.ColorRes;
import app.main.ui.ViewIds;
import app.main.ui.LayoutRes;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTabAdapter extends BaseDelegateMultiAdapter<HomeAdapterItem, BaseViewHolder> {

  public HomeTabAdapter(ArrayList<HomeAdapterItem> datas) {
    super(datas);
    Intrinsics.checkNotNullParameter(datas, "datas");
    // The delegate must be set before getMultiTypeDelegate is read; otherwise the null check below
    // would skip every layout registration.
    setMultiTypeDelegate(new ItemTypeResolver());
    BaseMultiTypeDelegate<HomeAdapterItem> multiTypeDelegate = getMultiTypeDelegate();
    if (multiTypeDelegate != null) {
        // These type numbers must match the values items return from getAdapterType and the cases
        // in convert, since each number selects both the inflated layout and the binding code.
        multiTypeDelegate.addItemType(0, LayoutRes.item_home_tab_title);
        multiTypeDelegate.addItemType(1, LayoutRes.item_home_tab_more);
        multiTypeDelegate.addItemType(2, LayoutRes.item_home_tab_more1);
        multiTypeDelegate.addItemType(3, LayoutRes.item_home_tab_more2);
      multiTypeDelegate.addItemType(4, LayoutRes.item_home_tab_image);
      multiTypeDelegate.addItemType(5, LayoutRes.item_home_tab_image_movie);
      multiTypeDelegate.addItemType(7, LayoutRes.item_home_tab_grid1);
        multiTypeDelegate.addItemType(8, LayoutRes.item_home_tab_grid2);
    }
    // Clicks on these ids reach the adapter's child-click listener rather than the plain
    // item-click listener.
    addChildClickViewIds(ViewIds.layoutMore, ViewIds.view_refresh, ViewIds.layoutRefresh,ViewIds.layout_home_tab_image, ViewIds.layout_home_tab_image_movie, ViewIds.homeGrid1, ViewIds.homeGrid2);

    }

  @Override
  public void convert(BaseViewHolder holder, HomeAdapterItem item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
    // The view type here is the one ItemTypeResolver returned for this position, so each case
    // reads only the item fields its layout displays; a type without a case leaves the row
    // unbound.
    switch (holder.getItemViewType()) {
      case 0:
          holder.setText(ViewIds.tv_home_title, item.getName()).setText(ViewIds.tv_home_title_sub, item.getSub_name());
        break;
      case 1:
          holder.setText(ViewIds.tv_home_more, item.getMore())
                  .setText(ViewIds.tv_home_title_fresh, item.getRefresh());
          break;
      case 2:
          holder.setText(ViewIds.tv_home_more, item.getMore());

        break;
      case 3:
          holder.setText(ViewIds.tv_home_refresh2, item.getRefresh());
        break;
      // Types 4 and 5 bind the same view ids on their two different layouts: the picture is loaded
      // keeping its ratio, then the content goes into the score view with the name and sub name.
      case 4:
          ImageLoader.loadImageWithRatio((ImageView) holder.getView(ViewIds.iv_home_image), item.getPic());
          holder.setText(ViewIds.tv_home_score, item.getContent())
                  .setText(ViewIds.tv_home_image_title, item.getName())
                  .setText(ViewIds.tv_home_image_title_sub, item.getSub_name());
        break;
      case 5:
          ImageLoader.loadImageWithRatio((ImageView) holder.getView(ViewIds.iv_home_image), item.getPic());
          holder.setText(ViewIds.tv_home_score, item.getContent())
                  .setText(ViewIds.tv_home_image_title, item.getName())
                  .setText(ViewIds.tv_home_image_title_sub, item.getSub_name());
        break;
      case 7:

          ImageLoader.loadImageWithDimens((ImageView) holder.getView(ViewIds.iv_home_grid1), item.getPic());
          int textViewColor=0;
          // areEqual treats a null isMovie as not equal to true, so only an explicit true picks
          // the highlight color resource; null and false both use the other one.
          if (Intrinsics.areEqual(item.isMovie(), true)) {
                textViewColor = ColorRes.cFF6D2F;
          }else {
                textViewColor = ColorRes.cFFFFFF;
          }

          // textViewColor is a color resource id; resolve it before applying
          holder.setText(ViewIds.tv_home_score, item.getContent()).setText(ViewIds.tv_home_grid1, item.getName()).setTextColor(ViewIds.tv_home_grid1, ContextCompat.getColor(holder.itemView.getContext(), textViewColor));

        break;
      case 8:
          // Type 8 loads the picture by dimensions and shows the content in the update view rather
          // than a score view.
          ImageLoader.loadImageWithDimens((ImageView) holder.getView(ViewIds.iv_home_grid2), item.getPic());
          holder.setText(ViewIds.tv_home_grid2_update, item.getContent()).setText(ViewIds.tv_home_grid2_title, item.getName())
                  .setText(ViewIds.tv_home_grid2_title_sub, item.getSub_name());
        break;
      default:
    }
  }
}
