/*
 * Routes the game's analytics through the static StatService calls. The constructor must run
 * first: it sets debug mode, key, channel and user. After that, onResume and onPause bracket a
 * page session, and consume sends an event named "consume", labelled with the purchase id and
 * carrying the amount.
 */
package com.garrino.game.extensions;

import android.app.Activity;

import com.baidu.mobstat.StatService;

/**
 * Baidu mobile statistics for the game: the app key, the channel (market) and the user are given
 * at the start; each resume/pause is a page session, and each consumed purchase an event.
 */
public class BaiduMtj {
    /**
     * Kept because the session and event calls need a Context after construction.
     */
    private Activity context;

    public BaiduMtj(Activity a_app, String appKey, String accountId, String market, boolean debugMode) {
        this.context = a_app;
        // Settings go to StatService's static methods, so they are not held by this instance, and
        // a later BaiduMtj would replace them.
        StatService.setDebugOn(debugMode);
        StatService.setAppKey(appKey);
        StatService.setAppChannel(a_app, market);
        StatService.setUserId(a_app, accountId);
    }

    public void onResume() {
        StatService.onResume(context);
    }

    public void onPause() {
        StatService.onPause(context);
    }

    public void consume(String purchase_global_id, int amount) {
        StatService.onEvent(context, "consume", purchase_global_id, amount);
    }
}
