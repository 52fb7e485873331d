/*
 * Checks what building MyMob on an activity does. It adds a full-width RelativeLayout to the
 * content view, holding one banner aligned to the layout's bottom. The stub banner's load reaches
 * MyMob's listener, which logs under garrino, and onDestroy empties the container.
 */
package com.garrino.game.mypay.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyMobTest {
    @Test
    public void bannerIsPinnedToTheBottomOfAFullWidthContainerAndGoneAfterDestroy() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyMob myMob = new MyMob(activity);

        ViewGroup content = activity.findViewById(android.R.id.content);
        // Relies on MyMob's container being the content view's last child.
        RelativeLayout container = (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().width);
        assertEquals(1, container.getChildCount());
        BannerView banner = (BannerView) container.getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // getRules() is indexed by rule verb; TRUE there means the rule is set with no anchor
        // view.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertTrue(ShadowLog.getLogsForTag("garrino").stream().anyMatch(l -> l.msg.equals("banner OnBannerReceive")));

        myMob.onDestroy();
        // Only the banner's removal is checked; whether the container stays attached is not
        // asserted.
        assertEquals(0, container.getChildCount());
    }
}
