package com.baidu.mobstat;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Baidu mobile statistics (not served by any registry): it sends nothing, and records
 * each page session, with its length, and each event in the Android log under the tag StatService,
 * at debug level when debug is on.
 */
public class StatService {
    private static final String TAG = "StatService";
    private static final Map<String, Long> pageStarts = new HashMap<String, Long>();
    private static boolean debugOn;
    private static String appKey;
    private static String channel;
    private static String userId;

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setAppChannel(Context context, String appChannel) {
        channel = appChannel;
    }

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static void onResume(Context context) {
        pageStarts.put(context.getClass().getName(), SystemClock.elapsedRealtime());
        record("page start " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Long start = pageStarts.remove(context.getClass().getName());
        if (start == null) {
            Log.w(TAG, "onPause without onResume for " + context.getClass().getName());
            return;
        }
        record("page end " + context.getClass().getName() + " after " + (SystemClock.elapsedRealtime() - start) + " ms");
    }

    public static void onEvent(Context context, String eventId, String label, int acc) {
        record("event " + eventId + " label=" + label + " acc=" + acc);
    }

    private static void record(String what) {
        Log.println(debugOn ? Log.DEBUG : Log.INFO, TAG, "[" + appKey + "/" + channel + "/" + userId + "] " + what);
    }
}
