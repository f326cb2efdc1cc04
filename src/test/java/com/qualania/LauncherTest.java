/*
 * Checks the launcher's start-up against different config replies: which replies close ads, how
 * the launcher behaves with no config, that a splash shows while ads are open, and that a click on
 * the main screen still gets through the banner and interstitial. Each test starts servers with
 * its own config through startServers. Looper time is moved forward with idleFor to let the
 * launcher's delays run out.
 */
package com.qualania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qualania.activty.CompasssActivity;
import com.qualania.activty.LauncherActivity;
import com.qualania.ad.AdConfig;
import com.qualania.ad.AdSdkManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import stubserver.StubServers;

public class LauncherTest extends AppTestBase {

    /** Starts the launcher with ads open and runs it until it opens the main screen or shows the splash. */
    private LauncherActivity launch() {
        // Overrides AppTestBase's setup so the launcher takes its ad path.
        AdConfig.closeAd = false;
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        FrameLayout splash = launcher.findViewById(R.id.splash_container);
        idleUntil(() -> {
            // Each pass also advances the looper clock by 100 ms, letting delayed retries and
            // timers fire while the server answers in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Stops once the launcher has finished itself or has put a view into the splash
            // container.
            return launcher.isFinishing() || splash.getChildCount() > 0;
        });
        return launcher;
    }

    private boolean closeAdAfter(String config) throws Exception {
        startServers(config(config));
        launch();
        // Returns the flag the launcher set after that reply.
        return AdConfig.closeAd;
    }

    @Test
    public void configOfThisChannelClosesAdsAndMainOpensASecondLater() throws Exception {
        // The expected result: status 1 with meizu 3 closes ads and sets meizu to 3, while the
        // non-numeric baidu value leaves the earlier 7 in place.
        startServers(config("{\"code\": 200, \"obj\": {\"status\": \"1\", \"official\": \"1.2\", \"meizu\": \"3\", \"baidu\": \"x\"}}"));
        AdConfig.closeAd = false;
        AdConfig.meizu = 0;
        AdConfig.baidu = 7;
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The config is applied asynchronously, and meizu becoming 3 shows that it has been
        // applied.
        idleUntil(() -> AdConfig.meizu == 3);
        assertTrue(AdConfig.closeAd);
        assertEquals(7, AdConfig.baidu);
        // Nothing has been started yet; main is expected only after the one second advanced below.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(MainActivity.class);
        assertTrue(launcher.isFinishing());
        // No splash view was added, because ads ended up closed.
        assertEquals(0, ((FrameLayout) launcher.findViewById(R.id.splash_container)).getChildCount());
    }

    @Test
    public void configRules() throws Exception {
        // Checks that a non-numeric meizu value leaves this 5 unchanged.
        AdConfig.meizu = 5;
        assertTrue(closeAdAfter("{\"code\": 200, \"obj\": {\"status\": \"0\", \"official\": \"1.2\", \"meizu\": \"x\"}}"));
        assertEquals(5, AdConfig.meizu);
        // Under status 0, official 1.2 closed ads and 1.0 leaves them open.
        assertFalse(closeAdAfter("{\"code\": 200, \"obj\": {\"status\": \"0\", \"official\": \"1.0\"}}"));
        // The expected outcomes: with obj present and code 200, a top-level closeAd is ignored;
        // without obj, closeAd 1 or 0 decides.
        assertFalse(closeAdAfter("{\"code\": 200, \"obj\": {\"status\": \"1\"}, \"closeAd\": 1}"));
        assertTrue(closeAdAfter("{\"code\": 200, \"closeAd\": 1}"));
        assertFalse(closeAdAfter("{\"code\": 200, \"closeAd\": 0}"));
        // With a code other than 200, obj is ignored and closeAd decides; a reply without obj or
        // closeAd leaves ads open.
        assertTrue(closeAdAfter("{\"code\": 500, \"obj\": {\"official\": \"1.0\"}, \"closeAd\": 1}"));
        assertFalse(closeAdAfter("{\"code\": 0, \"msg\": \"没有该配置\"}"));
    }

    @Test
    public void openAdsShowTheSplashUntilItsCountdownEnds() throws Exception {
        LauncherActivity launcher = launch();
        FrameLayout splash = launcher.findViewById(R.id.splash_container);
        // The first child of the splash container is a TextView reading 广告.
        assertEquals("广告", ((TextView) splash.getChildAt(0)).getText().toString());
        assertFalse(launcher.isFinishing());
        // Three seconds of looper time let the splash finish, after which main must have been
        // requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(MainActivity.class);
    }

    @Test
    public void withTheServerDownTheLauncherAsksThreeTimesThenOpensMain() throws Exception {
        // The config points at a file that does not exist. The test expects exactly three requests
        // and then main after 3 s.
        startServers(new File("no-such-config.json"));
        launch();
        assertEquals(3, StubServers.requests.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(MainActivity.class);
    }

    @Test
    public void withAdsOpenTheMainScreenShowsABannerAndAClickStillOpensTheCompass() {
        AdConfig.closeAd = false;
        // Starts the SDK before the main screen is built, since the banner needs a loader from it;
        // both callbacks are left empty.
        AdSdkManager.init(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String message) {
            }
        });
        MainActivity main = openMain();
        idle();
        // Exactly one ad view has been put into the banner container.
        assertEquals(1, ((FrameLayout) main.findViewById(R.id.bannerView)).getChildCount());
        click(main, R.id.znz);
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        // The click went to the interstitial first, so no activity has been started while it
        // shows.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Dismissing the dialog is expected to run the deferred click, which then opens the
        // compass.
        interstitial.dismiss();
        idle();
        next(CompasssActivity.class);
    }
}
