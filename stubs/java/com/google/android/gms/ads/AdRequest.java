/*
 * Stand-in for AdMob (com.google.android.gms:play-services-ads 19.x), which is not served: only the
 * members the app calls. Nothing is requested or shown; an ad "loads" for any non-empty ad unit id,
 * and callbacks arrive on the main thread in the order the real SDK gives them.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
    public final List<String> testDevices;

    private AdRequest(Builder builder) {
        this.testDevices = new ArrayList<>(builder.testDevices);
    }

    public static final class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
