/*
 * Shows a GDT banner ad in a full-width container added over the activity's content. The
 * constructor adds the container and loads the banner that getBanner builds or reuses. onDestroy
 * empties the container and destroys the banner. The other public methods do nothing except
 * showInstl, which only logs.
 */
package com.garrino.game.mypay.mob;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;
import com.garrino.game.mypay.MyConfig;
import com.garrino.game.web.util.Debug;

public class MyMob {

    private Activity context;
    private RelativeLayout mAdContainer;

    public MyMob(Activity a_app) {
        this.context = a_app;

        mAdContainer = new RelativeLayout(a_app);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // addContentView adds the container on top of the existing content view instead of
        // replacing it.
        a_app.addContentView(mAdContainer, params);

        getBanner().loadAD();
    }


    private BannerView bannerView;
    private BannerListener bannerListener;
    private String posId;
    /**
     * Returns the cached banner while it was built for the configured position id; otherwise it
     * removes and destroys any old banner and builds a new one. posId starts null, but the null
     * check on bannerView stops the test before posId.equals is reached.
     */
    private BannerView getBanner() {
        if (bannerView != null && posId.equals(MyConfig.gdt_bannerid)) {
            return bannerView;
        }

        if (bannerView != null) {
            mAdContainer.removeView(bannerView);
            bannerView.destroy();
        }

        posId = MyConfig.gdt_bannerid;
        bannerView = new BannerView(this.context, ADSize.BANNER, MyConfig.gdt_appid, MyConfig.gdt_bannerid);

        bannerView.setRefresh(30);
        bannerView.setADListener(new AbstractBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                Debug.print("banner " + String.format("Banner onNoAD，eCode = %d, eMsg = %s",
                    error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onADReceiv() {
                Debug.print("banner " + "OnBannerReceive");
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mAdContainer.addView(bannerView, params);

        return bannerView;
    }
    public void onDestroy() {

        // Removes the views from the container before destroying the banner. Because bannerView is
        // then null, a later getBanner call builds a fresh banner.
        mAdContainer.removeAllViews();

        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void showBanner() {
    }

    public void loadInstl() {
    }

    public void showInstl() {
        print("showInstl()");
    }

    private void print(String str) {
        Debug.print(str);
    }

    private class BannerListener{
    }
}
