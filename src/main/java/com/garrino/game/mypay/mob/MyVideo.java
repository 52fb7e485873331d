package com.garrino.game.mypay.mob;

import android.app.Activity;

import com.garrino.game.web.util.Debug;

/**
 * showVideo only logs, and nothing in this class calls rewardInterface.
 */
public class MyVideo {
    private RewardInterface rewardInterface;


    public MyVideo(Activity a_app,RewardInterface rewardInterface) {
        this.rewardInterface = rewardInterface;

        loadVideo();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    private void loadVideo() {
    }

    public void showVideo() {
        print("showVideo");
    }

    private void print(String str) {
        Debug.print(str);
    }

    public interface RewardInterface {
        public void onRewardComplete();

        public void onRewardFail();
    }
}
