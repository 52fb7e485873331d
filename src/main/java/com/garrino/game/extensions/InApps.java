/*
 * Connects the game's billing calls to the pay, video and analytics helpers, and sends their
 * results back through a BillingResult. The constructor stores the activity and the helpers in
 * static fields and sets me, so the static consume method and the later lifecycle calls use
 * whichever instance was built last. Activity lifecycle calls are passed on to the helpers that
 * take them. Purchase, error and user-info callbacks from MyPay go straight to the BillingResult,
 * and a finished rewarded video is reported as a successful purchase.
 */
package com.garrino.game.extensions;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.garrino.game.mypay.MyPay;
import com.garrino.game.mypay.mob.MyVideo;
import com.garrino.game.web.MyPayInfo;
import com.garrino.game.web.consts;
import com.garrino.game.web.model.PayResult;
import com.garrino.game.web.model.User;
import com.garrino.game.web.util.Debug;

import java.util.HashMap;
import java.util.Map;

public class InApps  implements MyPay.IBillingHandler, MyVideo.RewardInterface {

    public static interface BillingResult {
        void onBillingSuccess(PayResult pr);
        void onBillingFail(int returnCode);
        void onGetUserInfo(User user);
    }

    private static final String LOG_TAG = "id_inapp";
    private static InApps me;
    private boolean waitPurchaseResult = false;
    private static Map<String, Integer> amounts;
    private BillingResult billingResult;
    private static MyPay myPay;
    private static MyVideo myVideo;
    private static String app_baidu_apikeys = "YOUR_BAIDU_MTJ_APP_KEY";
    private static Activity app;
    private static BaiduMtj baiduMtj;
    private static String market;

    public InApps(Activity a_app, BillingResult billingResult, String accountId,  String _market, boolean debugMode)
    {
        app = a_app;
        this.billingResult = billingResult;
        InApps.market = _market;
        me = this;
        // Order matters here: BaiduMtj and the amount table are set up before MyPay, whose
        // constructor starts the login chain at once. MyVideo begins loading a video as soon as it
        // is built.
        baiduMtj = new BaiduMtj(a_app, app_baidu_apikeys, accountId, market, debugMode);
        initData();
        myPay = new MyPay(a_app, this,  market, debugMode);
        myVideo = new MyVideo(a_app,this);
    }

    private void initData()
    {
        // Pairs each product id with the amount at the same index, so consts.product_amounts must
        // be at least as long as consts.product_ids. A repeated id keeps the later amount.
        amounts = new HashMap<String, Integer>();
        for (int i = 0; i < consts.product_ids.length; i++) {
            String product_id = consts.product_ids[i];
            amounts.put(product_id, consts.product_amounts[i]);
        }
    }

    /**
     * Unknown ids return 1 instead of failing, so an id that is not in consts.product_ids yields
     * an amount of 1.
     */
    public int getProductAmount(String product_id) {
        if (amounts.containsKey(product_id)) {
            return amounts.get(product_id);
        }
        return 1;
    }
    public void onDestroy() {
        // me is set by every constructor, so this check only skips cleanup when no InApps has been
        // built yet.
        if (me != null) {
            if (myPay != null) {
                myPay.onDestroy();
            }
            if (myVideo != null) {
                myVideo.onDestroy();
            }
        }
    }

    public void onResume()
    {
        if (baiduMtj != null) {
            baiduMtj.onResume();
        }
        if (myPay != null) {
            myPay.onResume();
        }
        if (myVideo!=null){
            myVideo.onResume();
        }
    }

    public void onPause() {
        if (baiduMtj != null) {
            baiduMtj.onPause();
        }
        if (myPay != null) {
            myPay.onPause();
        }
        if (myVideo!=null){
            myVideo.onPause();
        }
    }

    public void onRestart() {
        if (myPay != null) {
            myPay.onRestart();
        }
    }

    public void onStop() {
        if (myPay != null) {
            myPay.onStop();
        }
    }

    public void onNewIntent(Intent data) {
        if (myPay != null) {
            myPay.onNewIntent(data);
        }
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (myPay != null) {
            myPay.onActivityResult(requestCode, resultCode, data);
        }
    }
    public static void requestDetails(String detail) {
    }


    /**
     * payInfoJson holds JSON that Gson maps onto MyPayInfo, not a bare id. Malformed JSON makes Gson
     * throw.
     */
    public void startPay(String payInfoJson) {
        // The JSON is parsed before myPay is checked, so bad input throws even when there is no
        // MyPay.
        Gson gson = new Gson();
        MyPayInfo myPayInfo = gson.fromJson(payInfoJson,MyPayInfo.class);
        if (myPay != null) {
            myPay.startPay(myPayInfo);
        }
    }


    /**
     * Because this method is static, it can be called without an instance, but it does nothing
     * until a constructor has run and set me and baiduMtj.
     */
    public static void consume(String purchase_global_id) {
        if ((me != null) && (baiduMtj != null)) {
            baiduMtj.consume(purchase_global_id,100);
        }
    }

    public void onGetUserInfo(User user) {
        // user.toJson() runs before the call is forwarded, so a null user throws here and never
        // reaches the BillingResult.
        Debug.print("inapps onGetUserInfo = "+user.toJson());
        billingResult.onGetUserInfo(user);
    }

    /**
     * Reached both from MyPay after a paid purchase and from onRewardComplete below.
     */
    public void onProductPurchased(PayResult pr) {
        billingResult.onBillingSuccess(pr);
    }

    public void onBillingError(int response) {
        billingResult.onBillingFail(response);
    }

    public void onProductPurchased(String productid) {
    }


    public void moreGame(){
        if (myPay!=null){
            myPay.moreApp();
        }
    }
    public void exitGame(){
        // exitApp finishes the activity and then ends the process, so no code after this call is
        // guaranteed to run.
        if (myPay!=null){
            myPay.exitApp();
        }
    }

    public void showVideo(){
        if (myVideo!=null){
            myVideo.showVideo();
        }
    }
    @Override
    public void onRewardComplete() {
        // A watched video is reported as a successful purchase of a fixed id, with fixed callback
        // fields, so the game handles it through the same onBillingSuccess path as a paid product.
        PayResult pr = new PayResult();
        pr.id = "crystal0";
        pr.result = PayResult.OK;
        pr.callbackobj = "LevelChooseMenu";
        pr.callbackfun = "WatchMovieCallback";
        onProductPurchased(pr);
    }

    @Override
    public void onRewardFail() {

    }
}
