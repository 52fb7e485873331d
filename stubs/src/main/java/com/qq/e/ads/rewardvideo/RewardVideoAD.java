package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the GDT ad SDK (not served by any registry): it fetches and plays nothing. loadAD
 * reports onADLoad, and showAD reports the reward.
 */
public class RewardVideoAD {
    private static final String TAG = "RewardVideoAD";

    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        // Answers at once; the GDT SDK reports only after a network load.
        listener.onADLoad();
    }

    public void showAD() {
        Log.i(TAG, "video " + posId + " played");
        listener.onReward();
    }
}
