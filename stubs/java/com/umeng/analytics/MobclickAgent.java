// Stand-in for Umeng's analytics SDK (com.umeng.umsdk:analytics, not served from Maven Central):
// MobclickAgent with the members the app calls. It sends nothing; it records the events it is
// given, in order, for the app's log and for tests.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    /** One event as the app reported it: its id and its label or attributes. */
    public static final class Event {
        public final String id;
        public final Map<String, Object> attributes;

        Event(String id, Map<String, ?> attributes) {
            this.id = id;
            this.attributes = Collections.unmodifiableMap(new LinkedHashMap<String, Object>(attributes));
        }

        @Override
        public String toString() {
            return id + " " + attributes;
        }
    }

    /** Every event given so far, oldest first. */
    public static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    public static void onEvent(Context context, String eventId) {
        events.add(new Event(eventId, Collections.<String, Object>emptyMap()));
    }

    public static void onEvent(Context context, String eventId, String label) {
        events.add(new Event(eventId, Collections.singletonMap("label", label)));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        events.add(new Event(eventId, attributes));
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        events.add(new Event(eventId, attributes));
    }
}
