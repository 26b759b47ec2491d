/*
 * Shows the about screen in the saved theme, makes the links in its text tappable, and plays the
 * exit transition when the user leaves.
 */
package full.hd.max.video.player.max_activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import full.hd.max.video.player.R;
import full.hd.max.video.player.max_app_util.ThemePreferences;
import full.hd.max.video.player.max_app_util.TransitionUtils;

public class maxAbout extends AppCompatActivity {
    private TextView linkView;
    private ThemePreferences themePreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        themePreferences = new ThemePreferences(maxAbout.this);
        themePreferences.applyTheme(maxAbout.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_app);

        linkView = findViewById(R.id.link);
        // Without LinkMovementMethod, links in the text would show but would not respond to taps.
        linkView.setMovementMethod(LinkMovementMethod.getInstance());

        setTitle("About App");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The exit animation is applied after finish, so it replaces the default transition for
        // this close.
        TransitionUtils.applyExitAnimation(maxAbout.this);
    }
}
