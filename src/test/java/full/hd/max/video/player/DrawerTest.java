/*
 * Exercises the navigation drawer of the folders screen. Each test starts a fresh activity, then
 * either selects a menu item by id through the NavigationView's menu or clicks the switch view. It
 * then checks the stored night mode or the intent that was started.
 */
package full.hd.max.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;

import full.hd.max.video.player.max_activity.maxAbout;
import full.hd.max.video.player.max_activity.maxVideoFolders_activity;
import full.hd.max.video.player.max_activity.max_ThemeSelector;
import full.hd.max.video.player.max_app_util.ThemePreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    ActivityController<maxVideoFolders_activity> controller;
    maxVideoFolders_activity activity;
    ThemePreferences prefs;

    @Before
    public void start() {
        // setup runs the activity through create, start and resume, so the drawer menu is inflated
        // before select is called.
        controller = Robolectric.buildActivity(maxVideoFolders_activity.class).setup();
        activity = controller.get();
        prefs = new ThemePreferences(activity);
    }

    void select(int itemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
    }

    @Test
    public void switchClickFlipsNightModeAndRecreatesDark() {
        activity.findViewById(R.id.switcher).performClick();
        // Night mode starts off, so one click turns it on.
        assertTrue(prefs.getNightMode());
        // Recreating applies the stored night mode, so the new activity's toolbar takes the dark
        // color.
        controller.recreate();
        Toolbar toolbar = controller.get().findViewById(R.id.toolbar);
        assertEquals(0xFF212121, ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    @Test
    public void switchRowFlipsNightMode() {
        select(R.id.nav_switch);
        assertTrue(prefs.getNightMode());
    }

    @Test
    public void themesOpensThemeSelectorInPlaceOfHome() {
        select(R.id.nav_themes);
        assertEquals(max_ThemeSelector.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The folders screen finishes itself, so the theme selector replaces it rather than
        // stacking on it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOffersStoreLinkAsText() {
        select(R.id.nav_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the store details path with this package id is checked, not the full text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=full.hd.max.video.player"));
    }

    @Test
    public void aboutOpensAboutScreen() {
        select(R.id.nav_about);
        assertEquals(maxAbout.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
