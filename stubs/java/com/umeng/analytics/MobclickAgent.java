package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Umeng analytics SDK, which is not served: it sends nothing and records each
 * event name in EVENTS.
 */
public class MobclickAgent {
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(eventId);
    }
}
