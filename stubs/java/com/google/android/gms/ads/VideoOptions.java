/*
 * Stand-in for AdMob (com.google.android.gms:play-services-ads 19.x), which is not served: only the
 * members the app calls. Nothing is requested or shown; an ad "loads" for any non-empty ad unit id,
 * and callbacks arrive on the main thread in the order the real SDK gives them.
 */
package com.google.android.gms.ads;

public final class VideoOptions {
    private final boolean startMuted;

    private VideoOptions(Builder builder) {
        this.startMuted = builder.startMuted;
    }

    public boolean getStartMuted() {
        return startMuted;
    }

    public static final class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
