/*
 * Thin string get and put helpers over one private SharedPreferences file, through which
 * AdConfigLoader hands ad settings to AdManager.
 */
package full.hd.max.video.player.max_app_videoplayer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All ad settings share the "PREF_PROFILE" file.
 */
public class PrefsHelper {
    /**
     * commit writes synchronously on the calling thread, so the value is stored before putPref
     * returns.
     */
    public static void putPref(Context context, String key, String value) {
        getPrefsEditor(context).putString(key, value).commit();
    }

    /**
     * Returns defaultValue when the key was never written.
     */
    public static String getPref(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("PREF_PROFILE", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getPrefsEditor(Context context) {
        return getPrefs(context).edit();
    }
}
