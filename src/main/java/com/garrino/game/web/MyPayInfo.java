/*
 * Holds one purchase request as Gson fills it from JSON. There are no setters, so Gson sets the
 * fields by reflection. A key missing from the JSON leaves its field null, as in the tests that
 * send only id and price.
 */
package com.garrino.game.web;

/**
 * What the game asks to buy, read by Gson from the JSON given to InApps.startPay. The price is in
 * yuan.
 */
public class MyPayInfo {
    private String id;
    private String name;
    private String desc;
    /**
     * Kept as text, such as "1.5". The tests expect that price to reach the channel as 150 cents.
     */
    private String price;
    /**
     * Together with callbackfun, this is copied into the PayResult fields of the same names.
     */
    private String callbackobj;
    private String callbackfun;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getCallbackobj() {
        return callbackobj;
    }

    public String getCallbackfun() {
        return callbackfun;
    }
}
