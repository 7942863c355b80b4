// Stand-in for com.zhy.view.flowlayout.TagAdapter (hongyangAndroid's FlowLayout library, not served
// from Maven Central): the list of tags a TagFlowLayout shows, one view a tag.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
