package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK (not served by any registry): it fetches no ad. loadAD shows a plain
 * solid placeholder, 50 dp high, and reports onADReceiv, or reports onNoAD when the app
 * id or the position id is empty.
 */
public class BannerView extends View {
    private final String appId;
    private final String posId;
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.appId = appId;
        this.posId = posId;
        setVisibility(GONE);
    }

    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            if (listener != null) {
                listener.onNoAD(new AdError(4001, "no app id or position id"));
            }
            return;
        }
        setBackgroundColor(Color.rgb(0x30, 0x60, 0xC0));
        setMinimumHeight(Math.round(50 * getResources().getDisplayMetrics().density));
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onADReceiv();
        }
    }

    public void destroy() {
        listener = null;
        setVisibility(GONE);
    }
}
