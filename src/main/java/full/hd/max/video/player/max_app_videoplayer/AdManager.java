/*
 * Loads ads from the network named by the stored ADSTYPE: "0" for Google Mobile Ads, "1" for
 * Facebook Audience Network, and "2" for Appnext, which is used for interstitials only. Both entry
 * points read ADSTYPE and the ad unit id from PrefsHelper, where AdConfigLoader saved them. They
 * do nothing when the type is unknown or the id is empty. The state is static and shared app-wide:
 * adState allows one interstitial request at a time, and static fields hold the latest ads so
 * their listeners can reach them.
 */
package full.hd.max.video.player.max_app_videoplayer;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

public class AdManager {
    public static boolean adsEnabled = true;
    /**
     * Gate for interstitials. "load" lets a new request start, and "inprogress" means one is
     * loading or on screen. Each network's close and error callbacks, and the catch block, set it
     * back to "load".
     */
    public static String adState = "load";
    public static boolean bannerLoaded;
    /**
     * The latest banner view per network, replaced on each loadBanner call.
     */
    public static AdView fbBanner;
    public static com.google.android.gms.ads.AdView gmsBanner;
    public static AdRequest gmsRequest;
    /**
     * The latest interstitial per network, kept static so its onAdLoaded listener can call show on
     * it.
     */
    public static com.google.android.gms.ads.InterstitialAd gmsInterstitial;
    public static InterstitialAd fbInterstitial;
    public static int adRequestCount;
    public static boolean interstitialLoaded;

    /**
     * Starts loading an interstitial and shows it the moment it loads, without the caller's
     * involvement. It does nothing when ADSTYPE is empty or unknown, when the id is empty, or when
     * adState is not "load", so a call made while an ad is loading or showing is ignored.
     */
    public static void loadInterstitial(final Context context) {
        try {
            String adsType = PrefsHelper.getPref(context, "ADSTYPE", "");
            final String adid = PrefsHelper.getPref(context, "INTERSTITIAL", "");
            if (adsType.equals("0")) {
                if (!adState.equals("load")) {
                    return;
                }
                if (adid.isEmpty()) {
                    return;
                }
                // Closing the gate before loadAd makes later calls return early until a close or
                // failure callback reopens it.
                adState = "inprogress";
                Log.d("GoogleAds", "googlekey - " + adid);
                gmsInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
                gmsInterstitial.setAdUnitId(adid);
                // The listener is attached before loadAd, so no load result arrives without a
                // handler.
                gmsInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The ad is shown as soon as it loads, and adState stays "inprogress"
                        // until onAdClosed.
                        AdManager.gmsInterstitial.show();
                        Log.d("GoogleAds", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.d("GoogleAds", "onAdFailedToLoad  " + errorCode);
                        AdManager.adState = "load";
                    }

                    @Override
                    public void onAdOpened() {
                        Log.d("GoogleAds", "onAdOpened");
                    }

                    @Override
                    public void onAdClosed() {
                        Log.d("GoogleAds", "onAdClosed");
                        AdManager.adState = "load";
                    }

                    @Override
                    public void onAdLeftApplication() {
                        Log.d("GoogleAds", "onAdLeftApplication");
                    }
                });
                gmsInterstitial.loadAd(new AdRequest.Builder().build());
                return;
            }
            if (adsType.equals("1")) {
                if (!adid.isEmpty()) {
                    if (adState.equals("load")) {
                        adState = "inprogress";
                        // Follows the same steps as the Google branch: close the gate, attach the
                        // listener, then load, show on load, and reopen the gate on error or
                        // dismissal.
                        fbInterstitial = new InterstitialAd(context, adid);
                        fbInterstitial.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onAdClicked(Ad ad) {
                                Log.d("FBAudienceNetwork", "Interstitial ad clicked!");
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                Log.d("FBAudienceNetwork", "Interstitial ad is loaded and ready to be displayed!");
                                AdManager.fbInterstitial.show();
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                AdManager.adState = "load";
                                Log.e("FBAudienceNetwork", "Interstitial ad failed to load: " + adError.getErrorMessage());
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                Log.e("FBAudienceNetwork", "Interstitial ad dismissed.");
                                AdManager.adState = "load";
                            }

                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                Log.e("FBAudienceNetwork", "Interstitial ad displayed.");
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                Log.d("FBAudienceNetwork", "Interstitial ad impression logged!");
                            }
                        });
                        fbInterstitial.loadAd();
                    }
                }
            } else if (adsType.equals("2")) {
                if (!adid.isEmpty()) {
                    if (!adState.equals("load")) {
                        return;
                    }
                    adState = "inprogress";
                    InterstitialConfig interstitialConfig = new InterstitialConfig();
                    // Lets the device back key close the Appnext interstitial.
                    interstitialConfig.backButtonCanClose = true;
                    // This ad is held only in a local final variable, which the adLoaded callback
                    // captures to call showAd.
                    final Interstitial appnextInterstitial = new Interstitial(context, adid, interstitialConfig);
                    appnextInterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                        @Override
                        public void adLoaded(String bannerId) {
                            Log.d("GoogleAds", "adLoaded");
                            appnextInterstitial.showAd();
                        }
                    });
                    appnextInterstitial.setOnAdOpenedCallback(new OnAdOpened() {
                        @Override
                        public void adOpened() {
                            Log.d("GoogleAds", "adOpened");
                        }
                    });
                    appnextInterstitial.setOnAdClickedCallback(new OnAdClicked() {
                        @Override
                        public void adClicked() {
                            Log.d("GoogleAds", "adClicked");
                        }
                    });
                    appnextInterstitial.setOnAdClosedCallback(new OnAdClosed() {
                        @Override
                        public void onAdClosed() {
                            AdManager.adState = "load";
                            Log.d("GoogleAds", "onAdClosed");
                        }
                    });
                    appnextInterstitial.setOnAdErrorCallback(new OnAdError() {
                        @Override
                        public void adError(String error) {
                            // The state is reset before the error text is checked, so every error
                            // reopens the gate. "No Ads" and "Connection Error" each get their own
                            // log line.
                            AdManager.adState = "load";
                            switch (error) {
                                case "No Ads":
                                    Log.v("GoogleAds", "no ads");
                                    break;
                                case "Connection Error":
                                    Log.v("GoogleAds", "connection problem");
                                    break;
                                default:
                                    Log.v("GoogleAds", "other error");
                                    break;
                            }
                        }
                    });
                    appnextInterstitial.loadAd();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Needed when an exception follows the switch to "inprogress", because then no
            // callback would ever reset the gate.
            adState = "load";
        }
    }

    /**
     * Adds a new banner view to container and starts loading it when ADSTYPE is "0" or "1" and the
     * BANNER id is non-empty. Any other type adds nothing. Each successful call adds another view.
     */
    public static void loadBanner(final Context context, final RelativeLayout container) {
        try {
            String adsType = PrefsHelper.getPref(context, "ADSTYPE", "");
            final String adid = PrefsHelper.getPref(context, "BANNER", "");
            if (adsType.equals("0")) {
                if (PrefsHelper.getPref(context, "BANNER", "") != null) {
                    if (adid.isEmpty()) {
                        return;
                    }
                    // Every Google banner reuses the single AdRequest held by AdHolder.
                    gmsRequest = AdHolder.getInstance().getBannerRequest();
                    gmsBanner = new com.google.android.gms.ads.AdView(context);
                    gmsBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                    gmsBanner.setAdUnitId(adid);
                    gmsBanner.loadAd(gmsRequest);
                    container.addView(gmsBanner);
                    gmsBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                            super.onAdLoaded();
                        // Only the Google branch changes the container's visibility: VISIBLE once
                        // loaded and GONE on failure. The Facebook branch leaves it unchanged.
                        container.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            container.setVisibility(View.GONE);
                        Log.e("error", errorCode + "");
                    }

                    @Override
                    public void onAdOpened() {
                            super.onAdOpened();
                    }
                });
                    return;
                }
            } else if (adsType.equals("1")) {
                if (PrefsHelper.getPref(context, "BANNER", "") != null) {
                    if (adid.isEmpty()) {
                        return;
                    }
                    // Uses the fixed-height BANNER_HEIGHT_50 format, and its listener only logs
                    // events.
                    fbBanner = new AdView(context, adid, AdSize.BANNER_HEIGHT_50);
                    container.addView(fbBanner);
                    fbBanner.setAdListener(new AdListener() {
                        @Override
                        public void onAdClicked(Ad ad) {
                            Log.d("FBAudienceNetwork", "onAdClicked");
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            Log.d("FBAudienceNetwork", "onAdLoaded");
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Log.d("FBAudienceNetwork", "onError");
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            Log.d("FBAudienceNetwork", "onLoggingImpression");
                        }
                    });
                    fbBanner.loadAd();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
