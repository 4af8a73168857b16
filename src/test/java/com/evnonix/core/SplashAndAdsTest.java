/*
 * Checks the splash-to-game flow and the ad command handling under Robolectric, using the vivo SDK
 * and engine classes under stubs, which answer at once and log what they do. launch starts the
 * splash from the package's launch intent and reads its private listener by reflection, so tests
 * can fire SDK callbacks directly. idle advances the main looper clock. logged reads the log,
 * which is how ad and script effects are observed. Game tests build AppActivity and send commands
 * through AdHelper.onCommand.
 */
package com.evnonix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashAndAdsTest {
    /**
     * Set by launch; nextStarted reads the activities started from it.
     */
    private ActivityController<VivoSplashActivity> splash;
    /**
     * Set by startGame; a shown banner is counted among its children.
     */
    private FrameLayout frame;

    /**
     * The listener field is read by its name, so renaming mSplashAdListener in VivoSplashActivity
     * breaks every splash test.
     */
    private SplashAdListener launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evnonix.fruitline.vivo");
        assertEquals(VivoSplashActivity.class.getName(), intent.getComponent().getClassName());
        splash = Robolectric.buildActivity(VivoSplashActivity.class, intent).setup();
        Field listener = VivoSplashActivity.class.getDeclaredField("mSplashAdListener");
        listener.setAccessible(true);
        return (SplashAdListener) listener.get(splash.get());
    }

    /**
     * idleFor moves the looper clock forward and runs the delayed tasks that fall due, so timings
     * such as the 3000 ms dismissal are tested without real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call gives null unless
     * another start happened in between; tests use this to prove that the game starts only once.
     */
    private Intent nextStarted() {
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    /**
     * With started=false this passes when no intent was started or when it targets another
     * activity.
     */
    private void assertGameStarted(boolean started) {
        Intent next = nextStarted();
        assertEquals(started, next != null && next.getComponent().getClassName().equals(AppActivity.class.getName()));
    }

    private void startGame() {
        frame = Robolectric.buildActivity(AppActivity.class).setup().get().getFrameLayout();
    }

    /**
     * Called from the main thread, the commands take effect before send returns, whereas the
     * background-thread test must idle first.
     */
    private static void send(String... commands) {
        for (String command : commands) {
            AdHelper.onCommand(command, "");
        }
    }

    /**
     * Robolectric clears the log between tests, so the list holds everything logged under the tag
     * so far in this test.
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Compares the exact ordered list of scripts passed to the bridge; calling it with no
     * arguments asserts that no script ran.
     */
    private static void assertScripts(String... expected) {
        assertEquals(List.of(expected), logged("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void launcherShowsSplashThenStartsGameOnDismissal() throws Exception {
        launch();
        // The splash stub logs the title and description from the params the splash activity
        // built.
        assertTrue(logged("VivoSplashAd").get(0).contains("Fruit Line - Link the fruits"));
        assertGameStarted(false);
        // 3000 ms is SHOW_MILLIS in the splash stub, after which onADDismissed starts the game.
        idle(3000);
        assertGameStarted(true);
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void splashWithoutAdClosesItAndStartsGameAtOnce() throws Exception {
        launch().onNoAD(new AdError());
        assertGameStarted(true);
        assertTrue(splash.get().isFinishing());
        // The dismissal posted by the earlier successful load must not start the game a second
        // time.
        idle(5000);
        assertGameStarted(false);
    }

    @Test
    public void splashClickStartsGame200msLaterAndIgnoresDismissal() throws Exception {
        // The click delays the start by 200 ms, so 199 ms shows nothing and one more ms starts the
        // game; the later dismissal then starts nothing.
        launch().onADClicked();
        idle(199);
        assertGameStarted(false);
        idle(1);
        assertGameStarted(true);
        idle(5000);
        assertGameStarted(false);
    }

    @Test
    public void splashClickThatLeavesTheAppStartsGameOnResume() throws Exception {
        launch().onADClicked();
        // Stopping before the 200 ms are up, as when the click opens another app, keeps the game
        // from starting while the splash is away.
        splash.pause().stop();
        idle(5000);
        assertGameStarted(false);
        // Coming back starts the game at once, on resume.
        splash.restart().resume();
        assertGameStarted(true);
    }

    @Test
    public void splashConsumesBackAndHome() throws Exception {
        launch();
        // Back and home return true; A goes to the default handling, which returns false.
        for (int key : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_A}) {
            boolean consumed = splash.get().onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
            assertEquals(key != KeyEvent.KEYCODE_A, consumed);
        }
    }

    @Test
    public void gameStartedBySplashMakesAdsWithTheConfiguredIds() throws Exception {
        launch();
        idle(3000);
        Robolectric.buildActivity(AppActivity.class, nextStarted()).setup();
        send("banner:load", "interstitial:load", "interstitial:show", "video:load", "video:show");
        assertEquals(List.of("banner YOUR_VIVO_BANNER_AD_ID ready"), logged("UnifiedVivoBannerAd"));
        assertEquals(List.of("showing interstitial YOUR_VIVO_INTERSTITIAL_AD_ID"), logged("UnifiedVivoInterstitialAd"));
        assertEquals(List.of("playing video YOUR_VIVO_VIDEO_AD_ID"), logged("UnifiedVivoRewardVideoAd"));
    }

    @Test
    public void commandsArePostedToTheUiThreadAndUnknownOnesDoNothing() throws Exception {
        startGame();
        // Sent from a non-main thread, the command is only queued, so nothing has run until the
        // main looper idles.
        Thread script = new Thread(() -> AdHelper.onCommand("banner:load", "p"));
        script.start();
        script.join();
        assertScripts();
        shadowOf(Looper.getMainLooper()).idle();
        assertScripts("evalString __appBannerAdListener('ready')");
        // AdHelper logs each command with its param.
        assertEquals(List.of("banner:load p"), logged("AdHelper"));

        // An unknown action under a known ad type is ignored: it runs no script and adds no view.
        send("banner:unknown");
        assertScripts("evalString __appBannerAdListener('ready')");
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void bannerShowsReadyViewOnceAtTheBottomAndHides() {
        startGame();
        // Showing before any load adds nothing.
        send("banner:show");
        assertEquals(0, frame.getChildCount());
        // One load followed by two shows still adds the view only once, at the bottom and full
        // width.
        send("banner:load", "banner:show", "banner:show");
        assertScripts("evalString __appBannerAdListener('ready')");
        assertEquals(1, frame.getChildCount());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) frame.getChildAt(0).getLayoutParams();
        assertEquals(Gravity.BOTTOM, lp.gravity);
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, lp.width);
        send("banner:hide");
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void bannerLoadDestroysTheEarlierRequest() {
        startGame();
        // The second load removes the earlier banner's view from the frame, and the new banner
        // needs its own show.
        send("banner:load", "banner:show", "banner:load");
        assertEquals(0, frame.getChildCount());
        send("banner:show");
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void interstitialShowsOnlyAfterLoad() {
        startGame();
        // The interstitial stub logs only on a show after a successful load, so the count of log
        // lines is the count of shows.
        send("interstitial:show");
        assertTrue(logged("UnifiedVivoInterstitialAd").isEmpty());
        send("interstitial:load", "interstitial:show");
        assertScripts("evalString __appInterAdListener('ready')");
        assertEquals(1, logged("UnifiedVivoInterstitialAd").size());
    }

    @Test
    public void videoShowsOnlyAfterLoadAndReportsItsEvents() {
        startGame();
        send("video:show");
        assertScripts();
        send("video:load", "video:show");
        // The video stub plays through in one call, so ready, completion and close arrive in that
        // order without idling.
        assertScripts("evalString __appVideoAdListener('ready')", "evalString __appVideoAdListener('completion')",
                "evalString __appVideoAdListener('close')");
    }

    @Test
    public void floatIconShowsAfterLoadAndNotAfterHide() {
        startGame();
        send("floatIcon:show");
        assertTrue(logged("UnifiedVivoFloaticonAd").isEmpty());
        // Hide destroys the icon, so the show after it logs nothing.
        send("floatIcon:load", "floatIcon:show", "floatIcon:hide", "floatIcon:show");
        assertScripts("evalString __appFloatIconAdListener('ready')");
        assertEquals(1, logged("UnifiedVivoFloaticonAd").size());
    }

    @Test
    public void adCallbackRunsTheScriptThroughTheEngineBridge() {
        // The script reaches evalString unchanged and without idling, because the stub's
        // runOnGLThread runs the task at once.
        AdHelper.adCallback("game.resume()");
        assertScripts("evalString game.resume()");
    }
}
