/*
 * Abstract base for a player view, built on RelativeLayout and implementing VideoPlayer. Beyond
 * the VideoPlayer calls, it adds a Surface setter and a buffered percentage query. It also takes
 * prepared, buffering, clarity, completion and error listeners, through which a subclass reports
 * playback events to its owner.
 */
package n.h.b.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.binding.VideoClarity;
import app.player.callback.OnBufferingListener;
import app.player.callback.OnClarityChangedListener;
import app.player.callback.OnCompleteListener;
import app.player.callback.OnErrorListener;
import app.player.callback.OnPreparedListener;
import app.player.callback.VideoPlayer;

import kotlin.jvm.internal.Intrinsics;

abstract public class PlayerView2 extends RelativeLayout implements VideoPlayer {
    /**
     * Only context is checked for null here, so attrs may be null, unlike ControllerView, which
     * rejects a null AttributeSet.
     */
    public PlayerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    abstract public void setSurface(Surface surface);

    @Override
    abstract public long getDuration();

    @Override
    abstract public long getCurrentPosition();

    /**
     * The parameter here is named speedProgress; it is the same float that VideoPlayer.setSpeed
     * receives.
     */
    @Override
    abstract public void setSpeed(float speedProgress);

    abstract public void setOnClarityChangedListener(OnClarityChangedListener listener);

    abstract public void setOnBufferingListener(OnBufferingListener listener);

    abstract public void setOnCompleteListener(OnCompleteListener listener);

    abstract public void setOnErrorListener(OnErrorListener listener);

    abstract public void setOnPreparedListener(OnPreparedListener listener);

    abstract public int getBufferedPercentage();

    @Override
    abstract public void setClarity(int clarityIndex);

    @Override
    abstract public ArrayList<VideoClarity> getVideoTrackInfoList();

    @Override
    abstract public long getBufferedPosition();

    @Override
    abstract public void setRadio(int ratio);
}
