/*
 * Shared holder, created on first use, for a single Google AdRequest that is built lazily and then
 * returned on every call. Every Google banner that AdManager loads therefore uses the same request
 * object.
 */
package full.hd.max.video.player.max_app_videoplayer;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class AdHolder {
    public static AdHolder instance;
    public AdRequest bannerRequest;

    public static AdHolder getInstance() {
        if (instance == null) {
            instance = new AdHolder();
        }
        return instance;
    }

    public AdRequest getBannerRequest() {
        if (this.bannerRequest == null) {
            Log.e("mybad", "load");
            this.bannerRequest = new AdRequest.Builder().build();
        }
        return this.bannerRequest;
    }
}
