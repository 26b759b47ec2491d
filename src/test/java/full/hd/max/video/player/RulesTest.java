/*
 * Checks the helpers the screens depend on: the theme chosen from stored preferences, the album
 * sort order, proportional image measuring, the video count when the store returns null, and the
 * all-permissions check.
 */
package full.hd.max.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.drawable.ShapeDrawable;
import android.view.ContextThemeWrapper;
import android.view.View.MeasureSpec;
import android.widget.ImageView;

import full.hd.max.video.player.max_app_util.MediaUtils;
import full.hd.max.video.player.max_app_util.ProportionalImageView;
import full.hd.max.video.player.max_app_util.ThemePreferences;
import full.hd.max.video.player.max_app_util.VideoSortComparator;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    Application app = RuntimeEnvironment.getApplication();

    int appliedTheme() {
        // Theme 0 starts the wrapper unthemed; applyTheme then sets the theme that getThemeResId
        // reports.
        ContextThemeWrapper context = new ContextThemeWrapper(app, 0);
        new ThemePreferences(app).applyTheme(context);
        return context.getThemeResId();
    }

    @Test
    public void applyThemeNightWinsIndexesPickOthersFallBack() {
        ThemePreferences prefs = new ThemePreferences(app);
        // With nothing stored, the default is GalleyTheme4.
        assertEquals(R.style.GalleyTheme4, appliedTheme());
        int[] themes = {R.style.GalleyTheme1, R.style.GalleyTheme2, R.style.GalleyTheme3, R.style.GalleyTheme4,
                R.style.GalleyTheme5, R.style.GalleyTheme6, R.style.GalleyTheme7};
        for (int i = 1; i <= 7; i++) {
            prefs.setThemeIndex(i);
            assertEquals(themes[i - 1], appliedTheme());
        }
        // Index 0 is outside 1 to 7, so it falls back to GalleyTheme8.
        prefs.setThemeIndex(0);
        assertEquals(R.style.GalleyTheme8, appliedTheme());
        // Night mode overrides any theme index.
        prefs.setNightMode(true);
        assertEquals(R.style.DarkGalleryTheme, appliedTheme());
    }

    HashMap<String, String> album(String name) {
        return MediaUtils.buildVideoInfoMap(name, "", "", "", "");
    }

    @Test
    public void sortComparesTextAscOrElseDescending() {
        // Names compare as text, so "10" sorts before "9"; ASC matches regardless of case.
        assertTrue(new VideoSortComparator("album_name", "ASC").compare(album("10"), album("9")) < 0);
        // Any order other than asc reverses the result.
        assertTrue(new VideoSortComparator("album_name", "name").compare(album("10"), album("9")) > 0);
    }

    @Test
    public void proportionalImageKeepsDrawableRatio() {
        int width = MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST);
        ProportionalImageView view = new ProportionalImageView(app, null);
        // Without a drawable it must measure just like a plain ImageView.
        view.measure(width, height);
        ImageView plain = new ImageView(app);
        plain.measure(width, height);
        assertEquals(plain.getMeasuredWidth() + "x" + plain.getMeasuredHeight(), view.getMeasuredWidth() + "x" + view.getMeasuredHeight());

        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(400);
        drawable.setIntrinsicHeight(300);
        view.setImageDrawable(drawable);
        view.measure(width, height);
        // Width stays 1080 and height follows the 400 by 300 ratio: 1080 × 300 / 400 = 810, which
        // is beyond the 500 at-most limit.
        assertEquals("1080x810", view.getMeasuredWidth() + "x" + view.getMeasuredHeight());
    }

    @Test
    public void videoCountIsZeroWhenStoreIsUnavailable() {
        // A null store makes the count query return null, which reads as zero.
        VideoStore.register((String[][]) null);
        assertEquals("0 Videos", MediaUtils.getVideoCountText(app, "Camera"));
    }

    @Test
    public void permissionsNeedEveryOneGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        assertTrue(MediaUtils.hasPermissions(app, Manifest.permission.INTERNET));
        // One missing permission out of two makes the whole check false.
        assertFalse(MediaUtils.hasPermissions(app, Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE));
    }
}
