package app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class LoadingBindingImpl extends LoadingBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(app.main.ui.ViewIds.loading, 1);
        viewIdMap.put(app.main.ui.ViewIds.tvRetry, 2);
    }

    public long dirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    public LoadingBindingImpl(@Nullable final m.l.d component, @NonNull final View root) {
        // Three slots: the root RelativeLayout at 0, the progress bar at 1 and the retry text at
        // 2.
        this(component, root, ViewDataBinding.g(component, root, 3, viewIdMap));
    }

    private LoadingBindingImpl(final m.l.d component, final View root, final Object[] bindings) {
        super(component, root,0
                ,(ProgressBar) bindings[1]
                ,(TextView) bindings[2]);
        // The root is kept here because the parent class has no field for it.
        this.rootLayout = (RelativeLayout) bindings[0];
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
