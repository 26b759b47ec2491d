/*
 * Runs the main screen: a toolbar plus a navigation drawer, shown in the saved theme. The drawer
 * menu has a night mode switch and entries for theme selection, sharing and an about screen. Night
 * mode is stored in ThemePreferences. The switch's click listener and the drawer item both write
 * that flag and then recreate the activity, so onCreate applies the new theme. The switch is
 * checked when night mode is off.
 */
package full.hd.max.video.player.max_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import full.hd.max.video.player.R;
import full.hd.max.video.player.max_app_util.ThemePreferences;
import full.hd.max.video.player.max_app_util.TransitionUtils;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    Toolbar toolbar;
    DrawerLayout drawerLayout;
    SwitchCompat themeSwitch;
    NavigationView navigationView;
    ThemePreferences themePreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            themePreferences = new ThemePreferences(MainActivity.this);
            // The theme has to be set before super.onCreate and setContentView. Otherwise the
            // views inflate with the old theme.
            themePreferences.applyTheme(MainActivity.this);

            super.onCreate(savedInstanceState);
            setContentView(R.layout.nav_activity_main);
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            drawerLayout = findViewById(R.id.drawer_layout);
            // The toggle links the toolbar's menu icon to the drawer. syncState makes the icon
            // match whether the drawer is open or closed.
            ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0);
            drawerLayout.setDrawerListener(drawerToggle);
            drawerToggle.syncState();

            navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);

            // The switch is the action view of the nav_switch menu item, so it is found through
            // the drawer's menu, not the layout.
            View nightModeSwitch = MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_switch));
            themeSwitch = nightModeSwitch.findViewById(R.id.switcher);
            // The switch is the inverse of the stored flag: checked means day mode. For example,
            // getNightMode() returning false gives a checked switch.
            if (!themePreferences.getNightMode()) {
                themeSwitch.setChecked(true);
            } else {
                themeSwitch.setChecked(false);
            }
            themeSwitch.setOnClickListener(new ThemeToggleListener());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    class ThemeToggleListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            // The switch has already flipped when onClick runs. So unchecked means the user just
            // turned night mode on, and recreate rebuilds the screen with that theme.
            drawerLayout.closeDrawer(Gravity.START);
            if (!themeSwitch.isChecked()) {
                themePreferences.setNightMode(true);
                MainActivity.this.recreate();
            } else {
                themePreferences.setNightMode(false);
                MainActivity.this.recreate();
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_switch) {
            // Tapping the menu row does not flip the switch itself, so it is flipped here first.
            // The check below then means the same as in ThemeToggleListener.
            themeSwitch.setChecked(!themeSwitch.isChecked());
            // Unchecked now means night mode is being turned on, as in ThemeToggleListener.
            if (!themeSwitch.isChecked()) {
                themePreferences.setNightMode(true);
                MainActivity.this.recreate();
            } else {
                themePreferences.setNightMode(false);
                MainActivity.this.recreate();
            }
        } else if (id == R.id.nav_themes) {
            startActivity(new Intent(getApplicationContext(), max_ThemeSelector.class));
            finish();
            TransitionUtils.applyEnterAnimation(MainActivity.this);
        } else if (id == R.id.nav_share) {
            try {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                // The shared text ends with a store listing address built from this app's package
                // name.
                i.putExtra(Intent.EXTRA_TEXT, "Osm(Awesome) video player App" + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(i, "Share using"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (id == R.id.nav_about) {
            startActivity(new Intent(getApplicationContext(), maxAbout.class));
            TransitionUtils.applyEnterAnimation(MainActivity.this);
        }
        // The drawer closes at once, with no animation, after every item, including share and
        // about.
        drawerLayout.closeDrawer(Gravity.START, false);
        return true;
    }
}
