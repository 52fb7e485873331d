package com.channel.gamecenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the channel's game-center SDK (not served by any registry): it reaches no server.
 * Sign-in always succeeds for a generated guest, user info is made from its ssoid, pay always
 * answers unpaid, and the more-games page is only logged.
 */
public class GameCenter {
    public static final int CODE_UNPAID = 1004;
    private static final String TAG = "GameCenter";
    private static GameCenter instance = new GameCenter();

    public interface Callback {
        void onSuccess(String result);

        void onFailure(String msg, int code);
    }

    private String token;
    private String ssoid;

    public static GameCenter getInstance() {
        return instance;
    }

    public void login(Context context, Callback callback) {
        token = UUID.randomUUID().toString();
        ssoid = String.valueOf(100000000L + new Random().nextInt(900000000));
        Log.i(TAG, "guest " + ssoid + " signed in");
        callback.onSuccess("guest signed in");
    }

    public void getTokenAndSsoid(Callback callback) {
        callback.onSuccess(new Gson().toJson(Map.of("token", token, "ssoid", ssoid)));
    }

    public void getUserInfo(String token, String ssoid, Callback callback) {
        callback.onSuccess(new Gson().toJson(Map.of("ssoid", ssoid, "userName", "guest" + ssoid)));
    }

    public void pay(Context context, int cents, String name, String desc, Callback callback) {
        Log.i(TAG, "pay " + cents + " cents for " + name + " (" + desc + "): unpaid");
        callback.onFailure("unpaid", CODE_UNPAID);
    }

    public void moreGames(Context context) {
        Log.i(TAG, "more games page asked for");
    }
}
