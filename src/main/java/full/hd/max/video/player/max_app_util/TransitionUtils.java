/*
 * Wraps Activity.overridePendingTransition with the app's enter and exit animation pairs. Call it
 * right after startActivity or finish so the pair applies to that transition.
 */
package full.hd.max.video.player.max_app_util;

import android.app.Activity;

import full.hd.max.video.player.R;

public final class TransitionUtils {
    public static void applyEnterAnimation(Activity activity) {
        activity
                .overridePendingTransition(R.anim.enter_animation_start, R.anim.enter_animation_end);
    }

    public static void applyExitAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.exit_animation_start, R.anim.exit_animation_end);
    }
}
