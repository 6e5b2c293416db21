/*
 * Robolectric tests that drive the app's screens through taps and a paused clock. launch() starts
 * whichever activity the manifest's launcher intent names. tap, idle and visibility click a view,
 * move the main looper's clock on and read a view's visibility, and opened() checks both the next
 * started screen and its slide transitions. The ad classes here have no ad network, so the tests
 * check the log tags those classes write rather than any shown ad. NoAds keeps its flag in a
 * static field, so unpaid() resets it after every test.
 */
package com.cymevex.wifisearchfreeopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;

import dev.fep.noadslib.NoAds;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Jobs 1 to 9: the screens as the launcher intent and the taps join them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the same manager the app switches, so the tests can set Wi-Fi off before a tap and
     * read back isWifiEnabled afterwards.
     */
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    @After
    public void unpaid() {
        // Without this reset, the true value set by paidNoAdsShowsTheScanScreensAds would still be
        // set in any test that runs after it.
        NoAds.set(false);
    }

    /** Starts the activity that the manifest's MAIN/LAUNCHER intent names, as the host does. */
    private AppCompatActivity launch() throws Exception {
        // If the manifest names no launcher activity this is null, and getComponent below throws,
        // failing the test.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume, so the launcher screen's
        // onCreate work, ads included, has run before any assertion.
        return (AppCompatActivity) Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * The scan screen's endless animations would let each frame move the clock on; with frames
     * paused the clock moves only as the test says, so each delay is met to the millisecond.
     */
    private static Activity scanScreen() {
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(Scannetactivity.class).setup().get();
    }

    private static void idle(long millis) {
        // Runs every main-looper task that falls due within the given span and no later, so a
        // delay can be split, as in 2999 then 1, to test both sides of it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static boolean logged(String tag) {
        return !ShadowLog.getLogsForTag(tag).isEmpty();
    }

    /** Asserts that the tap opened the given screen with the slide animations. */
    private static Intent opened(Activity activity, Class<?> screen) {
        ShadowActivity shadow = shadowOf(activity);
        // Each call takes the next started intent off the queue, so two opened() calls in a row
        // check two separate taps; if nothing was started, next is null and the test fails.
        Intent next = shadow.getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(R.anim.slide_in_left, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_right, shadow.getPendingTransitionExitAnimationResourceId());
        return next;
    }

    private static float fromAlpha(View view) {
        // Reads the private starting alpha of the view's current animation: 1 means it fades out
        // and 0 means it fades in. This fails if the view has no animation.
        return ReflectionHelpers.getField(view.getAnimation(), "mFromAlpha");
    }

    @Test
    public void launcherOpensEnableWifiFullScreenWithAdsReady() throws Exception {
        AppCompatActivity activity = launch();
        assertTrue(activity instanceof EnableWifi);
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertNull(activity.getSupportActionBar());
        // Full screen is checked through the window flag, and no title through the window feature
        // together with the missing action bar.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // These two tags come from the startup call of one ad library and the preload call of the
        // other, so both are set up as soon as the launcher screen opens.
        assertTrue(logged("StartAppSDK"));
        assertTrue(logged("InterstitialBuilder"));
    }

    @Test
    public void enableLayoutSwitchesWifiOnThenSwapsViewsAfterThreeSeconds() throws Exception {
        // Wi-Fi is switched off first, so the assertion after the tap can only pass if the tap
        // switched it on.
        wifi.setWifiEnabled(false);
        Activity activity = launch();
        tap(activity, R.id.enableLayout);
        assertTrue(wifi.isWifiEnabled());
        // The latest dialog is the one the tap opened, a ProgressDialog that cannot be dismissed
        // by touching outside it.
        ProgressDialog pd = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(pd.isShowing());
        assertEquals("ENABLING... WAIT A SECOND", ((ShadowProgressDialog) shadowOf(pd)).getMessage().toString());
        assertFalse(shadowOf(pd).isCancelableOnTouchOutside());

        // At 2999 ms nothing has changed yet; the extra 1 ms below makes both views swap and the
        // dialog close at exactly 3000 ms.
        idle(2999);
        assertEquals(View.VISIBLE, visibility(activity, R.id.enableLayout));
        idle(1);
        assertEquals(View.GONE, visibility(activity, R.id.WifiDis));
        assertEquals(View.GONE, visibility(activity, R.id.enableLayout));
        assertEquals(View.VISIBLE, visibility(activity, R.id.WifiEn));
        assertEquals(View.VISIBLE, visibility(activity, R.id.wifionLayout));
        assertFalse(pd.isShowing());
    }

    @Test
    public void leavingBeforeTheSwapDoesNotCrash() {
        // The screen is destroyed before its 3000 ms delay runs, so the delayed swap has to fire
        // on a dead activity.
        ActivityController<EnableWifi> screen = Robolectric.buildActivity(EnableWifi.class).setup();
        tap(screen.get(), R.id.enableLayout);
        screen.pause().stop().destroy();
        // As the platform does at destroy, the activity's windows, its dialog's too, are closed.
        ReflectionHelpers.callInstanceMethod(WindowManagerGlobal.getInstance(), "closeAll",
                ClassParameter.from(IBinder.class, null), ClassParameter.from(String.class, "EnableWifi"),
                ClassParameter.from(String.class, "Activity"));
        // There is no assertion: the test passes only if the delayed work runs here without
        // throwing.
        idle(3000);
    }

    @Test
    public void enableLayoutLeavesWifiOnWhenAlreadyOn() throws Exception {
        // With Wi-Fi already on, the tap leaves it on and still shows wifionLayout after the
        // delay.
        wifi.setWifiEnabled(true);
        Activity activity = launch();
        tap(activity, R.id.enableLayout);
        idle(3000);
        assertTrue(wifi.isWifiEnabled());
        assertEquals(View.VISIBLE, visibility(activity, R.id.wifionLayout));
    }

    @Test
    public void nextAndWifiOnLayoutOpenTheScanScreen() throws Exception {
        Activity activity = launch();
        // palante33 and wifionLayout both lead to the scan screen with the same transitions.
        tap(activity, R.id.palante33);
        opened(activity, Scannetactivity.class);
        tap(activity, R.id.wifionLayout);
        opened(activity, Scannetactivity.class);
    }

    @Test
    public void infoOpensWithItsTextAndBackReturns() throws Exception {
        Activity activity = launch();
        tap(activity, R.id.patras33);
        Intent next = opened(activity, Info.class);
        Info info = Robolectric.buildActivity(Info.class, next).setup().get();
        // This assumes that the content view's first child is a container whose first child is the
        // TextView holding info_text.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(info.getString(R.string.info_text), ((TextView) scroll.getChildAt(0)).getText().toString());
        // A back press finishes Info, which returns to the screen below it.
        info.onBackPressed();
        assertTrue(info.isFinishing());
    }

    @Test
    public void interstitialErrorFallsBackToStartAppOnBothScreens() throws Exception {
        Activity activity = launch();
        tap(activity, R.id.imageGoogle33);
        // InterstitialAd.loadAd logs once and calls onError, and the single StartAppAd log shows
        // that the error path fell back to StartAppAd.showAd.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());

        Activity scan = scanScreen();
        tap(scan, R.id.imageGoogle44);
        // Logs build up within the test, so after the scan screen's own fallback each count is 2.
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertEquals(2, ShadowLog.getLogsForTag("StartAppAd").size());
    }

    @Test
    public void scanScreenLoadsBannerAndFadesOutWithoutEnd() {
        Activity scan = scanScreen();
        LinearLayout banner = scan.findViewById(R.id.banner_container2);
        // The banner container gets one AdView as its first child, and loadAd is called on it.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertTrue(logged("AdView"));
        for (int id : new int[] {R.id.imageView2, R.id.imageView5, R.id.imageView6, R.id.imageView7,
                R.id.imageView8, R.id.imageView9}) {
            View view = scan.findViewById(id);
            // Before Start, all six images loop forever and fade out from alpha 1.
            assertEquals(Animation.INFINITE, view.getAnimation().getRepeatCount());
            assertEquals(1f, fromAlpha(view), 0f);
        }
    }

    @Test
    public void startScanStaggersFadeInsThenShowsStopAfterEightSeconds() {
        Activity scan = scanScreen();
        tap(scan, R.id.startLayout);
        assertEquals(View.GONE, visibility(scan, R.id.startLayout));
        // The fade-ins are staggered. At the tap, images 8 and 9 switch to fading in while 6 still
        // fades out; at 1000 ms, 6 and 7 switch; at 2000 ms, 2 and 5 switch.
        assertEquals(0f, fromAlpha(scan.findViewById(R.id.imageView8)), 0f);
        assertEquals(0f, fromAlpha(scan.findViewById(R.id.imageView9)), 0f);
        assertEquals(1f, fromAlpha(scan.findViewById(R.id.imageView6)), 0f);
        idle(1000);
        assertEquals(0f, fromAlpha(scan.findViewById(R.id.imageView6)), 0f);
        assertEquals(0f, fromAlpha(scan.findViewById(R.id.imageView7)), 0f);
        assertEquals(1f, fromAlpha(scan.findViewById(R.id.imageView2)), 0f);
        idle(1000);
        assertEquals(0f, fromAlpha(scan.findViewById(R.id.imageView2)), 0f);
        assertEquals(0f, fromAlpha(scan.findViewById(R.id.imageView5)), 0f);
        assertEquals(View.GONE, visibility(scan, R.id.stopLayout));
        // The stop button appears 8000 ms after the tap (2000 + 6000). While unpaid, no StartAppAd
        // call is made at that point.
        idle(6000);
        assertEquals(View.VISIBLE, visibility(scan, R.id.stopLayout));
        assertFalse(logged("StartAppAd"));
    }

    @Test
    public void stopOpensResultsAndResetsTheScanScreen() {
        Activity scan = scanScreen();
        tap(scan, R.id.startLayout);
        idle(8000);
        tap(scan, R.id.stopLayout);
        assertEquals(ResultopenActivity.class.getName(),
                shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, visibility(scan, R.id.stopLayout));
        assertEquals(View.VISIBLE, visibility(scan, R.id.startLayout));
        View m1 = scan.findViewById(R.id.imageView2);
        // After Stop, imageView2 runs once from alpha 1, and it shares one Animation object with
        // imageView9.
        assertEquals(1, m1.getAnimation().getRepeatCount());
        assertEquals(1f, fromAlpha(m1), 0f);
        assertSame(m1.getAnimation(), scan.findViewById(R.id.imageView9).getAnimation());
    }

    @Test
    public void backAndNextLeaveTheScanScreenForEnableWifi() {
        Activity scan = scanScreen();
        tap(scan, R.id.patras44);
        opened(scan, EnableWifi.class);
        tap(scan, R.id.palante44);
        opened(scan, EnableWifi.class);
        // While unpaid, leaving the scan screen by either button logs no interstitial.
        assertFalse(logged("InterstitialAd"));
    }

    @Test
    public void paidNoAdsShowsTheScanScreensAds() {
        // With the NoAds flag set to true, leaving the scan screen loads an interstitial and the
        // end of the scan calls StartAppAd.
        NoAds.set(true);
        Activity scan = scanScreen();
        tap(scan, R.id.patras44);
        assertTrue(logged("InterstitialAd"));
        // The log is cleared so that the next check sees only what the end of the scan logged.
        ShadowLog.clear();
        tap(scan, R.id.startLayout);
        idle(8000);
        assertTrue(logged("StartAppAd"));
        assertEquals(View.VISIBLE, visibility(scan, R.id.stopLayout));
    }
}
