package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK (not served by any registry): what a rewarded video reports.
 */
public interface RewardVideoADListener {
    void onADLoad();

    void onReward();

    void onError(AdError error);
}
