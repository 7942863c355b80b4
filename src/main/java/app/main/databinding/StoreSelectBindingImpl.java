/*
 * Finds eleven views of a store selection screen by id under a LinearLayout root and exposes them
 * through the base fields without binding any data. The constructor and invalidateAll set the mask
 * to 0x1 and call requestRebind(). executeBindings() only resets the mask, so hasPendingBindings()
 * is true only until the first pass after each of those calls.
 */
package app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obleza.main.widget.HeadView;

@SuppressWarnings("unchecked")
public class StoreSelectBindingImpl extends StoreSelectBinding {

    /**
     * Slots 1 to 11 follow the ids: 1 is the header, 2 to 6 the phone group and store texts, and 7
     * to 11 the out-store group.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(app.main.ui.ViewIds.headView, 1);
        viewIdMap.put(app.main.ui.ViewIds.phone_rl, 2);
        viewIdMap.put(app.main.ui.ViewIds.phone_iv, 3);
        viewIdMap.put(app.main.ui.ViewIds.store_name_tv, 4);
        viewIdMap.put(app.main.ui.ViewIds.store_info_tv, 5);
        viewIdMap.put(app.main.ui.ViewIds.phone_select_cb, 6);
        viewIdMap.put(app.main.ui.ViewIds.out_store_rl, 7);
        viewIdMap.put(app.main.ui.ViewIds.out_iv, 8);
        viewIdMap.put(app.main.ui.ViewIds.out_name_tv, 9);
        viewIdMap.put(app.main.ui.ViewIds.out_info_tv, 10);
        viewIdMap.put(app.main.ui.ViewIds.out_select_cb, 11);
    }

    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public StoreSelectBindingImpl(@Nullable final androidx.databinding.DataBindingComponent component, @NonNull final View root) {
        // Twelve slots: slot 0 for the root plus the eleven id-mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, viewIdMap));
    }

    private StoreSelectBindingImpl(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // Slots are passed as 1, 10, 8, 9, 11, 7, 3, 2, 6, 5, 4 to match the base parameter order.
        // Changing viewIdMap means updating this list and its casts together.
        super(component, root,0
                ,(HeadView) bindings[1]
                ,(TextView) bindings[10]
                ,(ImageView) bindings[8]
                ,(TextView) bindings[9]
                ,(TextView) bindings[11]
                ,(RelativeLayout) bindings[7]
                ,(ImageView) bindings[3]
                ,(RelativeLayout) bindings[2]
                ,(TextView) bindings[6]
                ,(TextView) bindings[5]
                ,(TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root is found by tag; the id-mapped views carry no tag to clear.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
