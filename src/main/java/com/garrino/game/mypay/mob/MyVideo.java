/*
 * Keeps one RewardVideoAD per instance and passes its outcome to a RewardInterface, which InApps
 * implements. showVideo shows the current ad and then asks it to load again at once. After
 * onDestroy the ad is gone, and showVideo reports a failure instead.
 */
package com.garrino.game.mypay.mob;

import android.app.Activity;

import com.garrino.game.mypay.MyConfig;
import com.garrino.game.web.util.Debug;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

/**
 * Loads a GDT rewarded video at the start and after each show. A finished video calls
 * rewardInterface.onRewardComplete(); one that could not be shown calls onRewardFail().
 */
public class MyVideo {
    private RewardInterface rewardInterface;
    private Activity context;
    private RewardVideoAD rewardVideoAD;


    public MyVideo(Activity a_app,RewardInterface rewardInterface) {
        this.context = a_app;
        this.rewardInterface = rewardInterface;

        loadVideo();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        rewardVideoAD = null;
    }

    private void loadVideo() {
        // The ad object and its listener are built once and reused, so each later call only
        // triggers another loadAD.
        if (rewardVideoAD == null) {
            rewardVideoAD = new RewardVideoAD(context, MyConfig.gdt_appid, MyConfig.gdt_rewardid, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    print("video loaded");
                }

                @Override
                public void onReward() {
                    rewardInterface.onRewardComplete();
                }

                @Override
                public void onError(AdError error) {
                    print("video error " + error.getErrorCode() + ": " + error.getErrorMsg());
                    rewardInterface.onRewardFail();
                }
            });
        }
        rewardVideoAD.loadAD();
    }

    public void showVideo() {
        print("showVideo");
        if (rewardVideoAD == null) {
            // Once onDestroy has cleared the ad, the caller gets onRewardFail instead of a
            // NullPointerException.
            rewardInterface.onRewardFail();
            return;
        }
        rewardVideoAD.showAD();
        // A new load is requested as soon as showAD returns, so another video can be ready for the
        // next showVideo call.
        loadVideo();
    }

    private void print(String str) {
        Debug.print(str);
    }

    public interface RewardInterface {
        public void onRewardComplete();

        public void onRewardFail();
    }
}
