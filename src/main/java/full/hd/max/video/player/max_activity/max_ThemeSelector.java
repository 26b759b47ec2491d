/*
 * Lets the user pick one of eight colour themes or a night mode, stores the choice through
 * ThemePreferences and recreates the activity so it takes effect. onCreate applies the stored
 * theme, then shows the stored state: the night switch, plus either no check mark when night mode
 * is on or the check mark for the stored index. Tapping a theme label or toggling the switch
 * writes the new state and calls recreate(), so onCreate runs again and redraws everything from
 * the stored values. Back and the up button both open maxVideoFolders_activity and finish this
 * one.
 */
package full.hd.max.video.player.max_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import full.hd.max.video.player.R;
import full.hd.max.video.player.max_app_util.ThemePreferences;
import full.hd.max.video.player.max_app_util.TransitionUtils;

public class max_ThemeSelector extends AppCompatActivity {

    /**
     * Shared by onCreate, the click listeners and the switch listener; every change is written
     * here before recreate() so the next onCreate reads it back.
     */
    ThemePreferences themeManager;

    /**
     * Label n and check mark n belong with theme index n, as paired in the setupThemeOption calls
     * in onCreate.
     */
    private TextView themeLabel1,themeLabel2,themeLabel3,themeLabel4,themeLabel5,themeLabel6,themeLabel7,themeLabel8;
    private ImageView checkMark1,checkMark2,checkMark3,checkMark4,checkMark5,checkMark6,checkMark7,checkMark8;
    private Switch nightSwitch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate and setContentView, so the layout is inflated
        // with the stored theme.
        themeManager = new ThemePreferences(this);
        themeManager.applyTheme(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_theme);

        themeLabel1 = findViewById(R.id.theme1);
        themeLabel2 = findViewById(R.id.theme2);
        themeLabel3 = findViewById(R.id.theme3);
        themeLabel4 = findViewById(R.id.theme4);
        themeLabel5 = findViewById(R.id.theme5);
        themeLabel6 = findViewById(R.id.theme6);
        themeLabel7 = findViewById(R.id.theme7);
        themeLabel8 = findViewById(R.id.theme8);
        checkMark1 = findViewById(R.id.check1);
        checkMark2 = findViewById(R.id.check2);
        checkMark3 = findViewById(R.id.check3);
        checkMark4 = findViewById(R.id.check4);
        checkMark5 = findViewById(R.id.check5);
        checkMark6 = findViewById(R.id.check6);
        checkMark7 = findViewById(R.id.check7);
        checkMark8 = findViewById(R.id.check8);
        nightSwitch = findViewById(R.id.night_switch);

        // The switch is set here, before its listener is attached below, so this first setChecked
        // does not write preferences or recreate the activity.
        if (themeManager.getNightMode()) {//If night mode is on
            nightSwitch.setChecked(true);
            hideAllChecks();
        }
        else
        {
            nightSwitch.setChecked(false);
            showCurrentCheck();
        }

        nightSwitch.setOnCheckedChangeListener(new NightSwitchListener());

        //Call when theme is selected and changes according to it
        setupThemeOption(themeLabel1,checkMark1, 1);
        setupThemeOption(themeLabel2,checkMark2, 2);
        setupThemeOption(themeLabel3,checkMark3, 3);
        setupThemeOption(themeLabel4,checkMark4,4);
        setupThemeOption(themeLabel5,checkMark5,5);
        setupThemeOption(themeLabel6,checkMark6,6);
        setupThemeOption(themeLabel7,checkMark7,7);
        setupThemeOption(themeLabel8,checkMark8,8);

        setTitle("Themes");
        if (getSupportActionBar() != null) {getSupportActionBar().setDisplayHomeAsUpEnabled(true);} // show the up button in the action bar
    }

    //to select the themes
    public void setupThemeOption(TextView themeLabel, final ImageView check, final Integer themeIndex){
        themeLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllChecks();
                check.setVisibility(View.VISIBLE);
                // If the switch was on, unchecking it runs NightSwitchListener, which also stores
                // night mode off and calls recreate(); the lines after it still store the index.
                nightSwitch.setChecked(false);
                themeManager.setNightMode(false); //Turn night mode off if user selects another theme
                themeManager.setThemeIndex(themeIndex);

                recreate();
            }
        });
    }

    //hides all the check marks
    public void hideAllChecks(){
        checkMark1.setVisibility(View.GONE);
        checkMark2.setVisibility(View.GONE);
        checkMark3.setVisibility(View.GONE);
        checkMark4.setVisibility(View.GONE);
        checkMark5.setVisibility(View.GONE);
        checkMark6.setVisibility(View.GONE);
        checkMark7.setVisibility(View.GONE);
        checkMark8.setVisibility(View.GONE);
    }

    //shows the check mark of the current theme
    public void showCurrentCheck(){


        // Any stored index outside 1 to 7 falls through to the last branch, so 0 or 9, for
        // example, shows the eighth check mark; onCreate skips this method when night mode is on.
        if(themeManager.getThemeIndex() == 1){
            checkMark1.setVisibility(View.VISIBLE);
        } else if (themeManager.getThemeIndex() == 2){
            checkMark2.setVisibility(View.VISIBLE);
        } else if (themeManager.getThemeIndex() == 3){
            checkMark3.setVisibility(View.VISIBLE);
        } else if (themeManager.getThemeIndex() == 4){
            checkMark4.setVisibility(View.VISIBLE);
        } else if (themeManager.getThemeIndex() == 5){
            checkMark5.setVisibility(View.VISIBLE);
        } else if (themeManager.getThemeIndex() == 6){
            checkMark6.setVisibility(View.VISIBLE);
        } else if (themeManager.getThemeIndex() == 7){
            checkMark7.setVisibility(View.VISIBLE);
        } else{
            checkMark8.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both branches store the new switch state and recreate the activity, so onCreate sets the
     * check marks from it again.
     */
    class NightSwitchListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isOn) {
            if(isOn){
                themeManager.setNightMode(true);
                recreate();
            } else
            {
                themeManager.setNightMode(false);
                recreate();
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button reuses the back path below, and the super result is still returned for
        // every item.
        if(item.getItemId() == android.R.id.home){ onBackPressed();}
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the folders activity is opened explicitly, then this
        // activity is finished and the exit animation is played.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), maxVideoFolders_activity.class));
        finish();
        TransitionUtils.applyExitAnimation(this);
    }
}
