/*
 * Builds one Retrofit lazily on the first call and reuses it, so the base URL is read from the
 * config_url string only once.
 */
package unnamed;

import full.hd.max.video.player.R;
import full.hd.max.video.player.max_activity.max_MyApplication;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit on the config_url setting, giving response bodies as plain text.
 */
public class ApiClient {
    private static Retrofit retrofit;

    public static Retrofit getInstance() {
        // max_MyApplication.getInstance must already be set, or this throws NullPointerException.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(max_MyApplication.getInstance().getString(R.string.config_url))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
