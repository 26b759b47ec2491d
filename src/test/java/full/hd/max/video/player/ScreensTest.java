/*
 * Covers the About screen and the theme selector. It checks the theme applied from
 * ThemePreferences, the clickable link and back handling. It also checks how tapping a theme or
 * the night switch updates the preferences and the check marks after recreation.
 */
package full.hd.max.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.ActionBar;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import full.hd.max.video.player.max_activity.maxAbout;
import full.hd.max.video.player.max_activity.maxVideoFolders_activity;
import full.hd.max.video.player.max_activity.max_ThemeSelector;
import full.hd.max.video.player.max_app_util.ThemePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The About and Themes screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    ThemePreferences prefs = new ThemePreferences(RuntimeEnvironment.getApplication());
    /**
     * Check marks for themes 1 to 8, so theme n's check is at index n - 1.
     */
    static final int[] CHECKS = {R.id.check1, R.id.check2, R.id.check3, R.id.check4, R.id.check5, R.id.check6, R.id.check7, R.id.check8};

    @Test
    public void aboutIsThemedHasClickableLinkAndBackFinishes() {
        prefs.setThemeIndex(2);
        // Night mode is set along with a theme index to show that dark wins over index 2.
        prefs.setNightMode(true);
        maxAbout about = Robolectric.setupActivity(maxAbout.class);

        assertEquals(R.style.DarkGalleryTheme, about.getThemeResId());
        // LinkMovementMethod is what makes links in the text respond to taps.
        assertTrue(((TextView) about.findViewById(R.id.link)).getMovementMethod() instanceof LinkMovementMethod);
        about.onBackPressed();
        assertTrue(about.isFinishing());
    }

    @Test
    public void tappingThemeStoresItAndShowsItsCheckAlone() {
        prefs.setNightMode(true);
        ActivityController<max_ThemeSelector> controller = Robolectric.buildActivity(max_ThemeSelector.class).setup();
        controller.get().findViewById(R.id.theme3).performClick();
        // Picking a theme also turns night mode off.
        assertEquals(3, (int) prefs.getThemeIndex());
        assertFalse(prefs.getNightMode());

        // Recreating reads the stored index, so the new activity uses GalleyTheme3.
        controller.recreate();
        assertEquals(R.style.GalleyTheme3, controller.get().getThemeResId());
        for (int i = 0; i < 8; i++) {
            // Index 2 holds check3, the only one shown.
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, controller.get().findViewById(CHECKS[i]).getVisibility());
        }
    }

    @Test
    public void nightSwitchTurnsNightOnAndHidesChecks() {
        ActivityController<max_ThemeSelector> controller = Robolectric.buildActivity(max_ThemeSelector.class).setup();
        ((Switch) controller.get().findViewById(R.id.night_switch)).setChecked(true);
        assertTrue(prefs.getNightMode());

        controller.recreate();
        assertTrue(((Switch) controller.get().findViewById(R.id.night_switch)).isChecked());
        // In night mode no theme check is shown.
        for (int id : CHECKS) {
            assertEquals(View.GONE, controller.get().findViewById(id).getVisibility());
        }
    }

    @Test
    public void themesBackOpensFolders() {
        max_ThemeSelector selector = Robolectric.setupActivity(max_ThemeSelector.class);
        // The action bar shows the up arrow.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, selector.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        selector.onBackPressed();
        // Back launches the folders screen.
        assertEquals(maxVideoFolders_activity.class.getName(), shadowOf(selector).getNextStartedActivity().getComponent().getClassName());
    }
}
