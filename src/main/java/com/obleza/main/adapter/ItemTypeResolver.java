/*
 * Supplies HomeTabAdapter's view type for each position by returning that item's own adapter type,
 * so the data decides each row's layout.
 */
package com.obleza.main.adapter;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.obleza.db.entity.HomeAdapterItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemTypeResolver extends BaseMultiTypeDelegate<HomeAdapterItem> {
    @Override
    public int getItemType(List<? extends HomeAdapterItem> data,int i) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.get(i).getAdapterType();
    }
}
