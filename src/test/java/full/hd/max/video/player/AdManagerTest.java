/*
 * Drives AdManager through the home screen and through direct interstitial loads, one stored ads
 * type at a time, with no ad ever delivered. Banner tests store ADSTYPE and BANNER, then launch
 * the folders screen, whose onCreate adds the banner view. Interstitial tests watch the static
 * adState go from load to inprogress, and back once the main looper runs the no-ad callback.
 */
package full.hd.max.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import full.hd.max.video.player.max_activity.maxVideoFolders_activity;
import full.hd.max.video.player.max_app_videoplayer.AdManager;
import full.hd.max.video.player.max_app_videoplayer.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Banners in the home screen and interstitials, for each stored ad network. No ad is served here.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noAdInProgress() {
        // adState is static, so each test resets it to load before any request.
        AdManager.adState = "load";
    }

    RelativeLayout homeBanner(String adsType, String id) {
        PrefsHelper.putPref(app, "ADSTYPE", adsType);
        PrefsHelper.putPref(app, "BANNER", id);
        return Robolectric.setupActivity(maxVideoFolders_activity.class).findViewById(R.id.banner);
    }

    @Test
    public void googleBannerIsAddedAndHiddenWithoutAd() {
        RelativeLayout banner = homeBanner("0", "g-banner");
        assertEquals(1, banner.getChildCount());
        assertEquals("g-banner", ((com.google.android.gms.ads.AdView) banner.getChildAt(0)).getAdUnitId());
        // Running the queued main-thread tasks delivers the failed load, which hides the banner
        // container.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void facebookBannerIsAdded() {
        assertTrue(homeBanner("1", "f-banner").getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void appnextOrEmptyIdAddsNoBanner() {
        assertEquals(0, homeBanner("2", "a-banner").getChildCount());
        // An empty Google id counts as no id and adds no view.
        assertEquals(0, homeBanner("0", "").getChildCount());
    }

    @Test
    public void interstitialIsInProgressUntilNoAdAnswer() {
        // Runs the same cycle for Google, Facebook and Appnext, passing the type as the assertion
        // message.
        for (String adsType : new String[]{"0", "1", "2"}) {
            PrefsHelper.putPref(app, "ADSTYPE", adsType);
            PrefsHelper.putPref(app, "INTERSTITIAL", "inter-" + adsType);
            AdManager.loadInterstitial(app);
            assertEquals(adsType, "inprogress", AdManager.adState);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(adsType, "load", AdManager.adState);
        }
    }

    @Test
    public void googleEmptyIdLeavesLaterRequestsOpen() {
        PrefsHelper.putPref(app, "ADSTYPE", "0");
        PrefsHelper.putPref(app, "INTERSTITIAL", "");
        AdManager.loadInterstitial(app);
        // With an empty id no request starts, so the state is never set to inprogress.
        assertEquals("load", AdManager.adState);
    }

    @Test
    public void noNetworkRequestsWhileInProgress() {
        AdManager.fbInterstitial = null;
        for (String adsType : new String[]{"0", "1", "2"}) {
            PrefsHelper.putPref(app, "ADSTYPE", adsType);
            PrefsHelper.putPref(app, "INTERSTITIAL", "inter-" + adsType);
            // With a load already in progress, loadInterstitial starts nothing, so no error
            // callback resets the state.
            AdManager.adState = "inprogress";
            AdManager.loadInterstitial(app);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(adsType, "inprogress", AdManager.adState);
        }
    }
}
