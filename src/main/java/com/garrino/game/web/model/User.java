/*
 * Carries the channel's user. toJson writes it back as JSON under the same keys, ssoid and
 * userName.
 */
package com.garrino.game.web.model;

import com.google.gson.Gson;

/**
 * The signed-in user, read by Gson from the channel's user info.
 */
public class User {
    public String ssoid;
    public String userName;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
