/*
 * Robolectric tests that drive InApps from a plain activity and a recording Game callback, then
 * check what reaches the game and what the stub SDKs log. Every test builds InApps through start,
 * which idles the main looper, so work that InApps posts there has run before the asserts. Some
 * tests swap the GameCenter singleton, by reflection, for a subclass that pays. tearDown restores
 * the singleton, so no test leaks its channel into the next. Log checks go by tag: GameCenter and
 * StatService come from the stubs, garrino from Debug.
 */
package com.garrino.game.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.channel.gamecenter.GameCenter;
import com.garrino.game.web.model.PayResult;
import com.garrino.game.web.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InAppsTest {
    /**
     * Records each callback in arrival order, so tests can count calls and read their arguments.
     */
    static class Game implements InApps.BillingResult {
        final List<PayResult> successes = new ArrayList<>();
        final List<Integer> failures = new ArrayList<>();
        final List<User> users = new ArrayList<>();

        public void onBillingSuccess(PayResult pr) { successes.add(pr); }
        public void onBillingFail(int returnCode) { failures.add(returnCode); }
        public void onGetUserInfo(User user) { users.add(user); }
    }

    /** A channel that pays, set only here: the stand-in itself always answers unpaid. */
    static class PayingGameCenter extends GameCenter {
        /**
         * Each amount handed to pay; the tests read these amounts as cents.
         */
        final List<Integer> cents = new ArrayList<>();

        @Override
        public void pay(Context context, int amount, String name, String desc, Callback callback) {
            cents.add(amount);
            // Answers success synchronously, inside pay, so no looper idle is needed before
            // reading cents.
            callback.onSuccess("paid");
        }
    }

    private Activity activity;
    private Game game;
    /**
     * Kept so that tearDown can put the real singleton back.
     */
    private GameCenter original;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can act as a live
        // host.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        game = new Game();
        original = GameCenter.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, even one that swapped the channel, so later tests again get the
        // stub's unpaid channel.
        setChannel(original);
    }

    private static void setChannel(GameCenter channel) throws Exception {
        // Writes the private static field "instance" directly, since GameCenter has no setter;
        // getInstance then returns whatever was set here.
        Field instance = GameCenter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, channel);
    }

    /**
     * The debugMode flag goes straight to InApps. With true, the cents test shows that no pay
     * request reaches the channel.
     */
    private InApps start(boolean debugMode) {
        InApps inApps = new InApps(activity, game, "account7", "market3", debugMode);
        idle();
        return inApps;
    }

    private static void idle() {
        // Runs every task queued so far on the main looper, so callbacks that InApps posts there
        // reach the game before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String text) {
        // Matches a substring, so a caller can give only the stable part of a line, such as
        // "signed in" for a line that also holds a random ssoid.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startSignsInAndLoadsAVideo() {
        start(false);
        // The first line comes from the stub's login; the second comes from Debug once the video
        // load is reported.
        assertTrue(logged("GameCenter", "signed in"));
        assertTrue(logged("garrino", "video loaded"));
    }

    @Test
    public void signInReachesTheGameWithTheUser() {
        start(false);
        assertEquals(1, game.users.size());
        User user = game.users.get(0);
        assertNotNull(user.ssoid);
        // The stub builds userName as "guest" plus the ssoid, so the name follows from the id it
        // generated.
        assertEquals("guest" + user.ssoid, user.userName);
        assertTrue(logged("garrino", "inapps onGetUserInfo = " + user.toJson()));
    }

    @Test
    public void unpaidPurchaseReachesOnBillingFailWithTheCode() {
        InApps inApps = start(false);
        inApps.startPay("{\"id\":\"crystal1\",\"name\":\"60 crystals\",\"desc\":\"a pile\",\"price\":\"6\"}");
        idle();
        // The stub's pay always fails with CODE_UNPAID, and the test expects that same code to
        // arrive at onBillingFail.
        assertEquals(List.of(GameCenter.CODE_UNPAID), game.failures);
        assertTrue(game.successes.isEmpty());
    }

    @Test
    public void paidPurchaseReachesOnBillingSuccessWithIdAndRouting() throws Exception {
        // Set before InApps is built, so that every GameCenter.getInstance call in this test
        // returns the paying channel.
        setChannel(new PayingGameCenter());
        InApps inApps = start(false);
        inApps.startPay("{\"id\":\"crystal2\",\"name\":\"130 crystals\",\"desc\":\"a heap\",\"price\":\"12\","
            + "\"callbackobj\":\"Shop\",\"callbackfun\":\"BuyCallback\"}");
        idle();
        assertEquals(1, game.successes.size());
        PayResult pr = game.successes.get(0);
        // The id and routing come from the request JSON and are copied into the result.
        assertEquals("crystal2", pr.id);
        assertEquals(PayResult.OK, pr.result);
        assertEquals("Shop", pr.callbackobj);
        assertEquals("BuyCallback", pr.callbackfun);
    }

    @Test
    public void pricesBecomeCentsAndDebugModeSendsNoPayRequest() throws Exception {
        PayingGameCenter channel = new PayingGameCenter();
        setChannel(channel);
        InApps inApps = start(false);
        // Traced: "6" becomes 600, "1.5" becomes 150, "0.99" becomes 99 and "6.00" becomes 600, so
        // a yuan price is scaled by 100 to whole cents. There is no idle between the calls,
        // because startPay reaches pay before it returns.
        for (String price : new String[] {"6", "1.5", "0.99", "6.00"}) {
            inApps.startPay("{\"id\":\"crystal1\",\"price\":\"" + price + "\"}");
        }
        assertEquals(List.of(600, 150, 99, 600), channel.cents);

        // A second InApps in debug mode. The count stays at 4, so its purchase sends nothing to
        // the channel.
        start(true).startPay("{\"id\":\"crystal1\",\"price\":\"6\"}");
        idle();
        assertEquals(4, channel.cents.size());
    }

    @Test
    public void watchedVideosReachTheGameAsCrystal0AndNoneAfterDestroy() {
        InApps inApps = start(false);
        // The RewardVideoAD stub rewards on every showAD without an idle, so two shows give two
        // successes.
        inApps.showVideo();
        inApps.showVideo();
        assertEquals(2, game.successes.size());
        PayResult pr = game.successes.get(1);
        // A watched video is reported like a purchase of crystal0, routed to
        // LevelChooseMenu.WatchMovieCallback.
        assertEquals("crystal0", pr.id);
        assertEquals("LevelChooseMenu", pr.callbackobj);
        assertEquals("WatchMovieCallback", pr.callbackfun);

        inApps.onDestroy();
        // After onDestroy, showing a video reaches the game neither as a success nor as a failure.
        inApps.showVideo();
        idle();
        assertEquals(2, game.successes.size());
        assertTrue(game.failures.isEmpty());
    }

    @Test
    public void productAmountsComeFromConstsAndAnUnknownIdGivesOne() {
        InApps inApps = start(false);
        // crystal2 sits at index 2 in consts, so it gives 130.
        assertEquals(130, inApps.getProductAmount("crystal2"));
        // An unknown id falls back to 1 instead of failing.
        assertEquals(1, inApps.getProductAmount("no_such_product"));
    }

    @Test
    public void consumeReportsAnEventToTheConfiguredAnalytics() {
        start(false);
        InApps.consume("order42");
        // The stub prefixes each record with [key/channel/user]. Seeing market3 and account7 there
        // shows that start's arguments reached BaiduMtj, and acc=100 is the amount InApps gives
        // for this consume.
        assertTrue(logged("StatService", "[YOUR_BAIDU_MTJ_APP_KEY/market3/account7] event consume label=order42 acc=100"));
    }

    @Test
    public void resumeAndPauseMakeAPageSession() {
        InApps inApps = start(false);
        inApps.onResume();
        inApps.onPause();
        // The stub keys sessions by the context's class name, here android.app.Activity. The
        // duration varies, so only "after " is matched.
        assertTrue(logged("StatService", "page start android.app.Activity"));
        assertTrue(logged("StatService", "page end android.app.Activity after "));
    }

    @Test
    public void moreGameOpensTheChannelsPage() {
        start(false).moreGame();
        assertTrue(logged("GameCenter", "more games page asked for"));
    }

    @Test
    public void exitGameFinishesTheActivityAndEndsTheProcess() {
        InApps inApps = start(false);
        SecurityManager before = System.getSecurityManager();
        // A manager that allows everything but throws on exit lets the test see System.exit(0)
        // without ending the JVM. On Java 18 and later this needs -Djava.security.manager=allow,
        // or setSecurityManager throws.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            inApps.exitGame();
            fail("the process should have been ended");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Checked after the exit was caught; exitGame has finished the activity before exiting.
        assertTrue(activity.isFinishing());
    }
}
