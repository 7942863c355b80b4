/*
 * Finds the title, button row, three buttons and divider of a share dialog by id. It takes the
 * root RelativeLayout from slot 0 and exposes all of them without binding data. The constructor
 * and invalidateAll set 0x1 and request a rebind, and executeBindings() only clears the mask.
 */
package app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ShareDialogBindingImpl extends ShareDialogBinding {

    /**
     * Slot 1 is the title, 2 the button row, 3 to 5 the buttons and 6 the divider.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(app.main.ui.ViewIds.tv_dialog_title, 1);
        viewIdMap.put(app.main.ui.ViewIds.lnear_share, 2);
        viewIdMap.put(app.main.ui.ViewIds.btnFacebook, 3);
        viewIdMap.put(app.main.ui.ViewIds.btnCopy, 4);
        viewIdMap.put(app.main.ui.ViewIds.btn_cancel, 5);
        viewIdMap.put(app.main.ui.ViewIds.view_divider, 6);
    }

    public long dirtyFlags = -1L;

    public ShareDialogBindingImpl(@Nullable final androidx.databinding.DataBindingComponent component, @NonNull final View root) {
        // Seven slots, 0 to 6; slot 0 receives the root.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIdMap));
    }

    private ShareDialogBindingImpl(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // Slots are passed as 5, 4, 3, 2, 0, 1, 6 to fit the base parameter order. The divider in
        // slot 6 is cast only to View.
        super(component, root,0
                ,(Button) bindings[5]
                ,(Button) bindings[4]
                ,(Button) bindings[3]
                ,(LinearLayout) bindings[2]
                ,(RelativeLayout) bindings[0]
                ,(TextView) bindings[1]
                ,(View) bindings[6]);
        // Only the root was found by tag; the six id-mapped views need no clearing.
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
        // There are no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
