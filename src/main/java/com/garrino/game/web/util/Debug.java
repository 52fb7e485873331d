/*
 * Writes a message to the Android debug log under the tag garrino, which the tests search for.
 */
package com.garrino.game.web.util;

import android.util.Log;

public class Debug {
    private static final String TAG = "garrino";

    public static void print(String str) {
        Log.d(TAG, str);
    }
}
