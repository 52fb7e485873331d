package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the GDT ad SDK (not served by any registry): it fetches no ad. loadAD shows a plain
 * solid placeholder, 50 dp high, and reports onADReceiv.
 */
public class BannerView extends View {
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        setVisibility(GONE);
    }

    /**
     * Does nothing here; in the GDT SDK it sets the auto-refresh interval in seconds.
     */
    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        setBackgroundColor(Color.rgb(0x30, 0x60, 0xC0));
        setMinimumHeight(Math.round(50 * getResources().getDisplayMetrics().density));
        setVisibility(VISIBLE);
        listener.onADReceiv();
    }

    public void destroy() {
        listener = null;
        setVisibility(GONE);
    }
}
