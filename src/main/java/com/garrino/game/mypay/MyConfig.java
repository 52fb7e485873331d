package com.garrino.game.mypay;

/**
 * Ad and app identifiers. The gdt_* values are passed to the GDT BannerView in MyMob
 * and to the rewarded video in MyVideo.
 */
public class MyConfig {
    public static final String splashId = "26577";
    public static final String bannerId = "26579";
    public static final String instlId = "26580";

    public static final String appSecret = "YOUR_APP_SECRET";
    public static final String appId = "YOUR_APP_ID";
    public static final String appKey = "YOUR_APP_KEY";

    public static final String gdt_appid  = "YOUR_GDT_APP_ID";
    public static final String gdt_bannerid  = "7070549320020956";
    public static final String gdt_splashid  = "4000349310022925";
    public static final String gdt_rewardid  = "YOUR_GDT_REWARD_ID";
}
