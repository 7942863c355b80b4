/*
 * Holds the six views of a list item whose text comes from a CommonModel, plus the model itself. A
 * concrete subclass finds the views, passes them to this constructor once, and implements setModel
 * so that storing a model also schedules a rebind of the name, progress and description text.
 */
package app.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obleza.db.entity.CommonModel;

public abstract class CommonItemBinding extends ViewDataBinding {

    public final ImageView ivRecommend;

    public final ConstraintLayout rootLayout;

    public final TextView descriptionTv;

    public final TextView nameTv;

    public final TextView progressTv;

    public final TextView qualityView;

    /**
     * Assign through setModel so the change is flagged. Writing this field directly marks nothing
     * dirty, and the next executeBindings() skips the text views.
     */
    @Nullable
    public CommonModel model;

    /**
     * Implementations store the model and flag it for the next executeBindings(). A null model is
     * allowed and clears the bound text.
     */
    public abstract void setModel(@Nullable final CommonModel model);

    public CommonItemBinding(Object component, View root, int localFieldCount,
            ImageView ivRecommend, ConstraintLayout rootLayout, TextView descriptionTv,
            TextView nameTv, TextView progressTv, TextView qualityView) {
        super(component, root, localFieldCount);
        this.ivRecommend = ivRecommend;
        this.rootLayout = rootLayout;
        this.descriptionTv = descriptionTv;
        this.nameTv = nameTv;
        this.progressTv = progressTv;
        this.qualityView = qualityView;
    }

}
