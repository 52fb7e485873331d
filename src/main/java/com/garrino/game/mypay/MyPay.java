/*
 * Wraps the channel's GameCenter SDK for login, payment, more-games and exit. Building an instance
 * starts a login chain: a successful login fetches a token and ssoid as JSON, and these feed a
 * user-info request whose parsed User is passed to the billing handler. startPay turns the price
 * string into cents and calls the SDK's pay. Results are posted to the main looper before they
 * reach the handler. Failures in the login chain are only logged, and they end the chain.
 */
package com.garrino.game.mypay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.garrino.game.web.MyPayInfo;
import com.garrino.game.web.model.PayResult;
import com.garrino.game.web.model.User;
import com.garrino.game.web.util.Debug;
import com.channel.gamecenter.GameCenter;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class MyPay {

    public static interface IBillingHandler {
        void onProductPurchased(PayResult result);
        void onBillingError(int errorCode);
        void onGetUserInfo(User user);
    }

    /**
     * Static, so it holds the ssoid from the last successful user-info fetch across all instances.
     * It stays empty until that fetch succeeds.
     */
    private static String openId= "";
    private String LOG_TAG = MyPay.class.getSimpleName();

    /**
     * Tied to the main looper, so SDK callbacks reach billingHandler on the UI thread whatever
     * thread they arrive on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean debugMode;

    private Activity context;
    public IBillingHandler billingHandler;
    private String market = "";


    private Map<String,String> prices;
    private Map<String,String> names;
    private Map<String,String> descs;

    private Map<String,String> codes;


    /**
     * Holds the last requested purchase. The pay callback reads the final parameter of startPay,
     * not this field.
     */
    private MyPayInfo myPayInfo = null;

    public MyPay(Activity appActivity,IBillingHandler handler, String _market, boolean debugMode){
        this.context = appActivity;
        this.billingHandler = handler;
        this.market = _market;
        this.debugMode = debugMode;
        login();
    }
    private void login(){
        GameCenter.getInstance().login(context, new GameCenter.Callback() {
            @Override
            public void onSuccess(String result) {
                doGetTokenAndSsoid();
            }

            @Override
            public void onFailure(String msg, int code) {
                Debug.print("login failed " + code + ": " + msg);
            }
        });
    }

    /**
     * Expects the SDK result to be JSON with token and ssoid strings. A missing key or bad JSON
     * throws JSONException, which is logged and ends the chain before user info is requested.
     */
    public void doGetTokenAndSsoid() {
        GameCenter.getInstance().getTokenAndSsoid(new GameCenter.Callback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    doGetUserInfoByCpClient(json.getString("token"), json.getString("ssoid"));
                } catch (JSONException e) {
                    Debug.print("token and ssoid unreadable: " + result);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                Debug.print("token and ssoid failed " + code + ": " + msg);
            }
        });
    }
    private void doGetUserInfoByCpClient(final String token,final String ssoid){
        GameCenter.getInstance().getUserInfo(token, ssoid, new GameCenter.Callback() {
            @Override
            public void onSuccess(String result) {
                // openId is set before Gson parses the result, so it changes even if the user JSON
                // then fails to parse.
                openId = ssoid;
                final User user = new Gson().fromJson(result, User.class);
                mHandler.post(() -> billingHandler.onGetUserInfo(user));
            }

            @Override
            public void onFailure(String msg, int code) {
                Debug.print("user info failed " + code + ": " + msg);
            }
        });
    }

    /**
     * All four arrays are read at each productIds index, so the other three must be at least as
     * long. Each call replaces the maps, and a repeated id keeps its last entry.
     */
    public void setPayInfos(String[] productIds,String[] productPrices,String[] productNames,String[] productDescs){
        prices = new HashMap<String,String>();
        names = new HashMap<String,String>();
        codes = new HashMap<String,String>();
        descs = new HashMap<String,String>();

        for (int i=0;i < productIds.length; i++){
            prices.put(productIds[i], productPrices[i]);
            names.put(productIds[i], productNames[i]);
            descs.put(productIds[i], productDescs[i]);
        }
    }
    public void startPay(final MyPayInfo myPayInfo){
        this.myPayInfo = myPayInfo;
        final int priceInCents ;
        String price=myPayInfo.getPrice();
        final String name = myPayInfo.getName();
        final String desc = myPayInfo.getDesc();
        // price in cents
        if (price.contains(".")){
            // Counts the digits after the point, removes the point, and pads a single decimal with
            // a zero. For example, "6.5" gives decimals 1 and "65", which becomes 650; "6.50"
            // gives "650" as it is; "6" takes the else branch and becomes "600". Text that is not
            // numeric makes parseInt throw NumberFormatException.
            int decimals = price.length() - price.indexOf(".") - 1;
            price = price.replace(".","");
            priceInCents = Integer.parseInt(decimals == 1 ? price + "0" : price);
        }else{
            priceInCents = Integer.parseInt(price+"00");
        }

        // In debug mode the price is still parsed, so a bad price still throws. No payment starts,
        // and the handler gets no callback.
        if (debugMode){
            return;
        }
        GameCenter.getInstance().pay(context, priceInCents, name, desc, new GameCenter.Callback() {
            @Override
            public void onSuccess(String result) {
                // On success the result is built from the request's id and callback fields. On
                // failure only the error code, not the message, reaches the handler.
                final PayResult pr = new PayResult();
                pr.id = myPayInfo.getId();
                pr.result = PayResult.OK;
                pr.callbackobj = myPayInfo.getCallbackobj();
                pr.callbackfun = myPayInfo.getCallbackfun();
                mHandler.post(() -> billingHandler.onProductPurchased(pr));
            }

            @Override
            public void onFailure(String msg, final int code) {
                Debug.print("pay failed " + code + ": " + msg);
                mHandler.post(() -> billingHandler.onBillingError(code));
            }
        });
    }
    /**
     * These lifecycle hooks are empty: InApps calls them, but they have no effect here.
     */
    public void onResume(){

    }
    public void onPause(){

    }

    public void onDestroy(){

    }
    public void onRestart(){

    }
    public void onStop(){

    }

    public void onNewIntent(Intent data){

    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data){

    }

    /**
     * Finishes the activity and then ends the whole process with status 0.
     */
    public void exitApp(){
        context.finish();
        System.exit(0);
    }
    public void moreApp(){
        GameCenter.getInstance().moreGames(context);
    }

}
