/*
 * Persists the user's look as a night-mode flag and a numeric theme index in the private
 * "filename" preferences, and applies them to a Context. applyTheme reads both values. The setters
 * use commit, which writes synchronously, so an applyTheme that follows a setter already sees the
 * new choice.
 */
package full.hd.max.video.player.max_app_util;

import android.content.Context;
import android.content.SharedPreferences;

import full.hd.max.video.player.R;

public class ThemePreferences {
    SharedPreferences prefs;

    public ThemePreferences(Context context) {
        this.prefs = context.getSharedPreferences("filename", Context.MODE_PRIVATE);
    }

    /**
     * Night mode overrides the index. Indexes 1 to 7 pick GalleyTheme1 to 7, and any other value,
     * such as 0 or 9, falls through to GalleyTheme8. setTheme only affects views inflated
     * afterwards, so call this before an activity sets its content.
     */
    public void applyTheme(Context context) {
        if (getNightMode()) {
            context.setTheme(R.style.DarkGalleryTheme);
            return;
        }
        int i = getThemeIndex();
        if (i == 1) {
            context.setTheme(R.style.GalleyTheme1);
            return;
        }
        if (i == 2) {
            context.setTheme(R.style.GalleyTheme2);
            return;
        }
        if (i == 3) {
            context.setTheme(R.style.GalleyTheme3);
            return;
        }
        if (i == 4) {
            context.setTheme(R.style.GalleyTheme4);
            return;
        }
        if (i == 5) {
            context.setTheme(R.style.GalleyTheme5);
            return;
        }
        if (i == 6) {
            context.setTheme(R.style.GalleyTheme6);
            return;
        }
        if (i == 7) {
            context.setTheme(R.style.GalleyTheme7);
            return;
        }
        context.setTheme(R.style.GalleyTheme8);
    }

    public Integer getThemeIndex() {
        // With nothing saved this returns 4, so a fresh install gets GalleyTheme4.
        return this.prefs.getInt("Theme", 4);
    }

    public Boolean getNightMode() {
        return this.prefs.getBoolean("NightMode", false);
    }

    public void setNightMode(Boolean nightMode) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("NightMode", nightMode);
        editor.commit();
    }

    public void setThemeIndex(Integer themeIndex) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("Theme", themeIndex);
        editor.commit();
    }
}
