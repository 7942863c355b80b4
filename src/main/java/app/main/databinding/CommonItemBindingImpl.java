/*
 * Binds a CommonModel to the name, progress and description views of a list item, driven by a bit
 * mask of pending changes. setModel raises 0x1, while the constructor and invalidateAll set 0x2,
 * and requestRebind() schedules executeBindings(). That method takes and clears the mask and
 * writes the three texts. The recommend image and the quality view are located but never written.
 */
package app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obleza.db.entity.CommonModel;

@SuppressWarnings("unchecked")
public class CommonItemBindingImpl extends CommonItemBinding {

    /**
     * Views found through this id map carry no binding tag, which is why the constructor clears
     * tags only on the root and the three text views.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the two views without bound text are mapped. Slots 1 to 3 hold the text views that
        // executeBindings() writes to.
        viewIdMap.put(app.main.ui.ViewIds.iv_recommend, 4);
        viewIdMap.put(app.main.ui.ViewIds.view_recommend_quality, 5);
    }

    public long dirtyFlags = -1L;

    public CommonItemBindingImpl(@Nullable final androidx.databinding.DataBindingComponent component, @NonNull final View root) {
        // mapBindings returns a six-slot array, slots 0 to 5, filled from layout tags and from
        // viewIdMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIdMap));
    }

    private CommonItemBindingImpl(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. A cast that
        // does not match the inflated view throws ClassCastException.
        super(component, root,0
                ,(ImageView) bindings[4]
                ,(ConstraintLayout) bindings[0]
                ,(TextView) bindings[3]
                ,(TextView) bindings[2]
                ,(TextView) bindings[1]
                ,(TextView) bindings[5]);
        this.rootLayout.setTag(null);
        this.descriptionTv.setTag(null);
        this.nameTv.setTag(null);
        this.progressTv.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // 0x2 marks the initial bind and setModel sets 0x1. Both fall under the 0x3 mask that
            // executeBindings() checks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a setModel during this pass raises a
        // flag for a further pass instead of being erased.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CommonModel model = this.model;
        boolean subtitleIsNull = false;
        String descriptionText = null;
        String name = null;
        String updateProgress = null;
        String subtitle = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                name = model.getName();
                updateProgress = model.getUpdate_progress();
                subtitle = model.getSubtitle();
            }
            // Example: subtitle "x" gives descriptionText "x". Subtitle null with description
            // "abc" raises 0x8, reads the description and gives "abc". A null model leaves every
            // string null, so the three views are cleared.
            subtitleIsNull = subtitle == null;
            if (subtitleIsNull) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }
        String description = null;
        if ((dirtyFlags & 0x8L) != 0 && model != null) {
            description = model.getDescription();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // fall back to the description when there is no subtitle
            descriptionText = subtitleIsNull ? description : subtitle;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTv, descriptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressTv, updateProgress);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Sets 0x1 so the next executeBindings() rebinds the name, progress and description views.
     */
    @Override
    public void setModel(@Nullable CommonModel model) {
        this.model = model;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        synchronized(this) {
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; the model is set only through setModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
