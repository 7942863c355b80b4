/*
 * Lets a view show a buffer ad and expose its root container and time text view.
 */
package app.player.callback;

import android.view.ViewGroup;
import android.widget.TextView;

public interface BufferAdView {
    void showBufferAd();

    ViewGroup getBufferAdRoot();

    TextView getBufferAdTimeTextView();
}
