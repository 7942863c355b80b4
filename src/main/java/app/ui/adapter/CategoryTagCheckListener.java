/*
 * Reacts to a RadioGroup check change by using the checked id as an index into the category items.
 * It stores that index as the model's checked position and passes the chosen item's id, the
 * model's classes and the item itself to the optional callback.
 */
package app.ui.adapter;

import android.widget.RadioGroup;

import app.main.callback.CategorySelectCallback;

import com.obleza.main.model.CategorySearchTagModel;

public final class CategoryTagCheckListener implements RadioGroup.OnCheckedChangeListener {
    @org.jetbrains.annotations.NotNull
    public final java.util.ArrayList<CategorySearchTagModel.CategorySearchModel> items;

    @org.jetbrains.annotations.NotNull
    public final CategorySearchTagModel model;

    @org.jetbrains.annotations.Nullable
    public final CategorySelectCallback listener;

    public CategoryTagCheckListener(@org.jetbrains.annotations.NotNull
    java.util.ArrayList<CategorySearchTagModel.CategorySearchModel> items, @org.jetbrains.annotations.NotNull
    CategorySearchTagModel model, @org.jetbrains.annotations.Nullable
    CategorySelectCallback listener) {
        super();
        this.items = items;
        this.model = model;
        this.listener = listener;
    }

    @java.lang.Override
    public final void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        // RadioGroup reports -1 when the check is cleared. That value and any id at or past the
        // list size are ignored, so neither changes the model or fires the callback.
        if (items.size() > checkedId && checkedId != -1) {
            CategorySearchTagModel.CategorySearchModel keyModel = items.get(checkedId);
            model.checkedPos = checkedId;
            if (listener != null) {
                listener.onCategorySelected(keyModel.id, model.classes, keyModel);
            }
        }
    }
}
