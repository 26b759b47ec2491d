package full.hd.max.video.player.max_activity;

import android.app.Application;

import full.hd.max.video.player.max_app_videoplayer.AdConfigLoader;

/**
 * Keeps the running instance for code without a Context, and fetches the ad config at every start.
 */
public class max_MyApplication extends Application {
    private static max_MyApplication instance;

    public static max_MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new AdConfigLoader().loadAdConfig();
    }
}
