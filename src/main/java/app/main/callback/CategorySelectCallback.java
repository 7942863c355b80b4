/*
 * Callback that receives a chosen category search model with its two position indexes.
 */
package app.main.callback;

import com.obleza.main.model.CategorySearchTagModel;

public interface CategorySelectCallback {
    void onCategorySelected(int position, int secondPosition, CategorySearchTagModel.CategorySearchModel categorySearchModel);
}
