/*
 * Abstract base for a player's on-screen control layer, built on RelativeLayout and implementing
 * BufferAdView. Subclasses receive a VideoPlayer through setPlayer and are fed title, progress,
 * duration, clarity and screen status. They report user actions back through play-next,
 * play-status, speed and screen-status listeners. The class also exposes the containers that host
 * ads.
 */
package n.h.b.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.VideoClarity;
import app.player.callback.BufferAdView;
import app.player.callback.OnPlayNextListener;
import app.player.callback.OnPlayStatusListener;
import app.player.callback.OnScreenStatusChangedListener;
import app.player.callback.OnSpeedChangedListener;
import app.player.callback.VideoPlayer;

import kotlin.jvm.internal.Intrinsics;

abstract public class ControllerView extends RelativeLayout implements BufferAdView {
    /**
     * Both context and attrs must be non-null; the Kotlin checks throw NullPointerException
     * otherwise, so this view cannot be built without an AttributeSet.
     */
    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attributeSet");
    }

    abstract public void setPlayer(VideoPlayer player);

    abstract public void setTitle(String title);

    abstract public void setOnPlayNextListener(OnPlayNextListener listener);

    abstract public void setUserPause(boolean userPause);

    abstract public void setOnSpeedChangedListener(OnSpeedChangedListener listener);

    abstract public ViewGroup getAdRoot();

    @Override
    abstract public ViewGroup getBufferAdRoot();

    @Override
    abstract public TextView getBufferAdTimeTextView();

    abstract public void setCurrentClarity(VideoClarity currentClarity);

    abstract public void setProgress(long progress);

    abstract public void setDuration(long duration);

    abstract public void setOnPlayStatusListener(OnPlayStatusListener listener);

    abstract public String getPlaySpeed();

    abstract public void setOnScreenStatusChangedListener(OnScreenStatusChangedListener listener);

    abstract public void setScreenStatus(int status);
}
