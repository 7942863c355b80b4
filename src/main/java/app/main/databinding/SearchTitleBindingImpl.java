/*
 * Locates a search edit text, a cancel text and their RelativeLayout container by id under a
 * LinearLayout root, without binding any data. Construction and invalidateAll set 0x1 and call
 * requestRebind(). executeBindings() only sets the mask back to 0.
 */
package app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class SearchTitleBindingImpl extends SearchTitleBinding {

    /**
     * Slot 1 is the container, 2 the edit text and 3 the cancel text.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(app.main.ui.ViewIds.title_search_rl, 1);
        viewIdMap.put(app.main.ui.ViewIds.search_content_et, 2);
        viewIdMap.put(app.main.ui.ViewIds.title_cancel_tv, 3);
    }

    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public SearchTitleBindingImpl(@Nullable final androidx.databinding.DataBindingComponent component, @NonNull final View root) {
        // Four slots: slot 0 is the root LinearLayout, and slots 1 to 3 come from viewIdMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap));
    }

    private SearchTitleBindingImpl(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // Slots are passed as 2, 3, 1 to match the base parameters: edit text, cancel text,
        // container. A type mismatch fails the cast.
        super(component, root,0
                ,(AppCompatEditText) bindings[2]
                ,(TextView) bindings[3]
                ,(RelativeLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) returns it.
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
        // Non-zero from construction or invalidateAll until the next executeBindings().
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
