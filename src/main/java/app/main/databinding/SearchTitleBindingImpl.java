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

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 0 is the root LinearLayout. The title layout, edit text and cancel text take slots
        // 1, 2 and 3.
        viewIdMap.put(app.main.ui.ViewIds.title_search_rl, 1);
        viewIdMap.put(app.main.ui.ViewIds.search_content_et, 2);
        viewIdMap.put(app.main.ui.ViewIds.title_cancel_tv, 3);
    }

    public long dirtyFlags = -1L;

    /**
     * The root is kept here because the parent class has no field for it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public SearchTitleBindingImpl(@Nullable final m.l.d component, @NonNull final View root) {
        this(component, root, ViewDataBinding.g(component, root, 4, viewIdMap));
    }

    private SearchTitleBindingImpl(final m.l.d component, final View root, final Object[] bindings) {
        // The parameter order is edit text, cancel text, layout, so the indices appear as 2, 3, 1.
        super(component, root,0
                ,(AppCompatEditText) bindings[2]
                ,(TextView) bindings[3]
                ,(RelativeLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(m.l.g.a.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        i();
    }

    /**
     * Nothing is bound, so this only clears the flags.
     */
    @Override
    public void a() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean d() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
}
