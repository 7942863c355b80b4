/*
 * Binds hot search terms to item_hot_search rows, numbering each row from its adapter position and
 * coloring the rank number by that position.
 */
package com.obleza.main.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obleza.db.entity.HotSearchItem;

import java.util.ArrayList;

import app.main.ui.ColorRes;
import app.main.ui.ViewIds;
import app.main.ui.LayoutRes;

import kotlin.jvm.internal.Intrinsics;

public final class HotSearchAdapter extends BaseQuickAdapter<HotSearchItem, BaseViewHolder> {

  public HotSearchAdapter(ArrayList<HotSearchItem> dataBeans) {
    super(LayoutRes.item_hot_search, dataBeans);
    Intrinsics.checkNotNullParameter(dataBeans, "dataBeans");
  }

  @Override
  public void convert(BaseViewHolder holder, HotSearchItem item) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(item, "item");
    // color resource id for the rank number; the top three ranks are highlighted
    int textColor;
    // Positions 0, 1 and 2 each get their own color resource; for example position 5 takes the
    // default and is displayed as rank 6.
    switch (holder.getAdapterPosition()) {
      case 0:
          textColor = ColorRes.cD0021B;
        break;
      case 1:
          textColor = ColorRes.cFF6D2F;
        break;
      case 2:
          textColor = ColorRes.cFFD9CA;
        break;
      default:
          textColor = ColorRes.c333333;
        break;
    }

    holder.setText(ViewIds.hot_keywords_tv, item.name)
            .setText(ViewIds.hot_num_tv, String.valueOf(holder.getAdapterPosition() + 1))
            .setTextColor(ViewIds.hot_num_tv, ContextCompat.getColor(holder.itemView.getContext(), textColor));
  }
}
