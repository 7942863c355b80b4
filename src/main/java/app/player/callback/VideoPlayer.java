/*
 * Playback control contract: start, pause, stop, retry and seek, plus queries for position,
 * duration, buffered position and playWhenReady, and setters for clarity index, speed and
 * setRadio.
 */
package app.player.callback;

import java.util.ArrayList;

import app.binding.VideoClarity;

public interface VideoPlayer {
    void stop(boolean reset);

    boolean isPlaying();

    void seekTo(long time);

    void start();

    void retry();

    long getBufferedPosition();

    long getCurrentPosition();

    long getDuration();

    void setClarity(int clarityIndex);

    ArrayList<VideoClarity> getVideoTrackInfoList();

    void setSpeed(float speed);

    void setRadio(int ratio);

    void pause();

    boolean getPlayWhenReady();
}
