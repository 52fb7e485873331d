package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK (not served by any registry): it fetches and plays nothing. loadAD
 * reports onADLoad, or onError when the app id or position id is empty; showAD reports the reward
 * of a loaded video once, and onError when none is loaded.
 */
public class RewardVideoAD {
    private static final String TAG = "RewardVideoAD";

    private final String appId;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            listener.onError(new AdError(4001, "no app id or position id"));
            return;
        }
        loaded = true;
        listener.onADLoad();
    }

    public void showAD() {
        if (!loaded) {
            listener.onError(new AdError(5002, "no video loaded"));
            return;
        }
        loaded = false;
        Log.i(TAG, "video " + posId + " played");
        listener.onReward();
    }
}
