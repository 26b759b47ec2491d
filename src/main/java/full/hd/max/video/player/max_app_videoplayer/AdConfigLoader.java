/*
 * Fetches the remote ad configuration asynchronously through Retrofit and decodes the body with
 * ResponseDecoder. It then reads this app's entry from the JSON and picks one banner id and one
 * interstitial id according to ads_type. The choice is saved through PrefsHelper under ADSTYPE,
 * BANNER and INTERSTITIAL, where AdManager later reads it, and the chosen ids are logged to
 * EventTracker. A failed call, a non-200 response or malformed JSON leaves the previously stored
 * settings untouched.
 */
package full.hd.max.video.player.max_app_videoplayer;

import android.util.Log;

import full.hd.max.video.player.max_activity.max_MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.AdConfigService;
import unnamed.ApiClient;
import unnamed.EventTracker;
import unnamed.ResponseDecoder;
import unnamed.TrackedEvent;

public class AdConfigLoader {
    /**
     * Returns at once, and the work happens in the callbacks. The outer catch covers exceptions
     * thrown while creating or enqueuing the call, not those raised inside the callbacks.
     */
    public void loadAdConfig() {
        try {
            ApiClient.getInstance().create(AdConfigService.class).getAdConfig().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    int code = response.code();
                    // Only HTTP 200 is processed, and any other response is dropped silently.
                    if (response.isSuccessful() && code == 200) {
                        try {
                            String json = new ResponseDecoder().decode(response.body());
                            JSONObject appConfig = new JSONObject(json).getJSONObject("app").getJSONObject("full.hd.max.video.player");
                            // getString and getJSONObject throw JSONException on a missing key, so
                            // all seven keys must be present or nothing is stored.
                            String adsType = appConfig.getString("ads_type");
                            String banner = appConfig.getString("g_banner");
                            String googleInterstitial = appConfig.getString("g_interstitial");
                            String facebookBanner = appConfig.getString("f_banner");
                            String facebookInterstitial = appConfig.getString("f_interstitial");
                            String appnextBanner = appConfig.getString("appnext_banner");
                            String interstitial = appConfig.getString("appnext_interstitial");
                            // ads_type picks the network: 0 Google, 1 Facebook, 2 Appnext, anything else disables ads
                            if (adsType.equals("0")) {
                                // With "0", banner keeps g_banner and interstitial becomes
                                // g_interstitial. With "2", interstitial keeps its starting
                                // appnext_interstitial value.
                                interstitial = googleInterstitial;
                            } else if (adsType.equals("1")) {
                                banner = facebookBanner;
                                interstitial = facebookInterstitial;
                            } else if (adsType.equals("2")) {
                                banner = appnextBanner;
                            } else {
                                // Empty ids make AdManager's isEmpty checks skip loading, which
                                // switches ads off.
                                banner = "";
                                interstitial = "";
                            }
                            // The application instance is used as the context so every reader
                            // opens the same preferences file regardless of the calling screen.
                            PrefsHelper.putPref(max_MyApplication.getInstance(), "ADSTYPE", adsType);
                            PrefsHelper.putPref(max_MyApplication.getInstance(), "BANNER", banner);
                            PrefsHelper.putPref(max_MyApplication.getInstance(), "INTERSTITIAL", interstitial);
                            // Logs the chosen banner and interstitial ids for tracking.
                            EventTracker.getInstance().logEvent(new TrackedEvent().putName("B -->" + banner).putType("B -->" + banner).putId("B -->" + banner));
                            EventTracker.getInstance().logEvent(new TrackedEvent().putName("F -->" + interstitial).putType("F -->" + interstitial).putId("F -->" + interstitial));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("", "");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
