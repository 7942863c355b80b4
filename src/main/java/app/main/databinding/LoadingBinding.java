/*
 * Holds the progress bar and the retry text of a loading row, handed in once by the subclass
 * constructor after it has found them by id.
 */
package app.main.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {

    public final ProgressBar loadingBar;

    public final TextView retryTv;

    public LoadingBinding(Object component, View root, int localFieldCount,
            ProgressBar loadingBar, TextView retryTv) {
        super(component, root, localFieldCount);
        this.loadingBar = loadingBar;
        this.retryTv = retryTv;
    }

}
