package app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class EpisodeBindingImpl extends EpisodeBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(app.main.ui.ViewIds.tv_episode, 1);
        viewIdMap.put(app.main.ui.ViewIds.epi_top_icon, 2);
    }

    public long dirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    public EpisodeBindingImpl(@Nullable final m.l.d component, @NonNull final View root) {
        // Three slots: the root at 0, the episode text at 1 and the icon at 2.
        this(component, root, ViewDataBinding.g(component, root, 3, viewIdMap));
    }

    private EpisodeBindingImpl(final m.l.d component, final View root, final Object[] bindings) {
        // The image at index 2 comes first because it is the first parameter.
        super(component, root,0
                ,(ImageView) bindings[2]
                ,(TextView) bindings[1]);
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
