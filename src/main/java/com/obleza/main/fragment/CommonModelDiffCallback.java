package com.obleza.main.fragment;

import androidx.recyclerview.widget.DiffUtil;

import com.obleza.db.entity.CommonModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Items are matched by id; their contents are compared with equals, so an item whose id stays
 * the same but whose other fields change is rebound.
 */
public final class CommonModelDiffCallback extends DiffUtil.ItemCallback {
   @Override
   public boolean areItemsTheSame(Object oldItem, Object newItem) {
      CommonModel oldModel = (CommonModel) oldItem;
      CommonModel newModel = (CommonModel) newItem;
      Intrinsics.checkNotNullParameter(oldModel, "oldItem");
      Intrinsics.checkNotNullParameter(newModel, "newItem");
      return oldModel.getId() == newModel.getId();
   }

   @Override
   public boolean areContentsTheSame(Object oldItem, Object newItem) {
      CommonModel oldModel = (CommonModel) oldItem;
      CommonModel newModel = (CommonModel) newItem;
      Intrinsics.checkNotNullParameter(oldModel, "oldItem");
      Intrinsics.checkNotNullParameter(newModel, "newItem");
      return oldModel.equals(newModel);
   }
}
