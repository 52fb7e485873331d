/*
 * Runs InApps through a whole session as the Unity host would. It prints each callback and the
 * stub SDKs' logs to standard output and asserts nothing. The order follows an app's life: build
 * InApps and idle for sign-in, then query an amount, buy, watch a video and report a consumption.
 * The lifecycle calls come next, and finally destroy.
 */
package com.garrino.game.extensions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.garrino.game.mypay.mob.MyMob;
import com.garrino.game.web.model.PayResult;
import com.garrino.game.web.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the Unity game's part: mvn -B test -Dtest=UnityHostExample */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void playTheGame() {
        // Sends Robolectric's captured log lines to standard output, so the GameCenter,
        // StatService and garrino lines appear among the game's prints.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InApps inApps = new InApps(activity, new InApps.BillingResult() {
            public void onBillingSuccess(PayResult pr) {
                System.out.println("game: onBillingSuccess " + pr.id + " -> " + pr.callbackobj + "." + pr.callbackfun);
            }

            public void onBillingFail(int returnCode) {
                System.out.println("game: onBillingFail " + returnCode);
            }

            public void onGetUserInfo(User user) {
                System.out.println("game: onGetUserInfo " + user.toJson());
            }
        }, "player1", "channel1", false);
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("game: crystal3 gives " + inApps.getProductAmount("crystal3"));
        inApps.startPay("{\"id\":\"crystal1\",\"name\":\"60 crystals\",\"desc\":\"a pile\",\"price\":\"0.99\"}");
        // With the stub channel this purchase ends in onBillingFail with the unpaid code, printed
        // during this idle.
        shadowOf(Looper.getMainLooper()).idle();
        inApps.showVideo();
        // Static, so it is called on the class rather than on inApps.
        InApps.consume("crystal0");
        inApps.onResume();
        inApps.onPause();
        inApps.onRestart();
        inApps.onStop();
        inApps.onNewIntent(activity.getIntent());
        inApps.onActivityResult(1, Activity.RESULT_OK, null);
        inApps.moreGame();
        inApps.onDestroy();
        // A separate MyMob on the same activity, built and destroyed at once; it is not passed to
        // inApps.
        new MyMob(activity).onDestroy();
    }
}
