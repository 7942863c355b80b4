/*
 * Data binding for an item layout whose root is a RelativeLayout holding two ImageViews, a
 * FrameLayout and two TextViews. mapBindings fills a six-slot array, with the root in slot 0 and
 * the five mapped ids in slots 1 to 5. The private constructor passes these views to
 * VideoItemBindingBase. There are no variables or observed fields, so executeBindings only clears
 * dirtyFlags, and invalidateAll marks it dirty again and requests a rebind.
 */
package app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.main.ui.ViewIds;

public class VideoItemBinding extends VideoItemBindingBase {

    //region Initialization

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each value is a slot in the bindings array, so a new view needs a new slot and a count
        // above 6 in mapBindings.
        viewIdMap.put(ViewIds.edit_button_fl, 1);
        viewIdMap.put(ViewIds.edit_button_iv, 2);
        viewIdMap.put(ViewIds.cover_iv, 3);
        viewIdMap.put(ViewIds.video_name_tv, 4);
        viewIdMap.put(ViewIds.watch_time_tv, 5);
    }

    //endregion

    //region Fields

    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    //endregion

    //region Constructors

    public VideoItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private VideoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 comes first because the base constructor takes the cover image before the edit
        // views. Then follow slot 1, the FrameLayout; slot 2, the edit_button_iv ImageView; and
        // slots 4 and 5, the two TextViews.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (FrameLayout) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it for that
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Stays nonzero until executeBindings() clears it, so hasPendingBindings() returns true
            // after construction.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    //endregion

    //region Methods

    /**
     * @see ViewDataBinding#executeBindings()
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * @see ViewDataBinding#hasPendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    //endregion

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every setVariable call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
