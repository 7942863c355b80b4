/*
 * Holds the episode text view and the top icon of an episode row, assigned once by the subclass
 * constructor from the views it has located.
 */
package app.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EpisodeBinding extends ViewDataBinding {

    public final ImageView epiTopIcon;

    public final TextView episodeTv;

    public EpisodeBinding(Object component, View root, int localFieldCount, ImageView epiTopIcon,
            TextView episodeTv) {
        super(component, root, localFieldCount);
        this.epiTopIcon = epiTopIcon;
        this.episodeTv = episodeTv;
    }

}
