/*
 * An ImageView that takes the width its parent offers and derives its height from the drawable's
 * proportions, measuring normally when no drawable is set.
 */
package full.hd.max.video.player.max_app_util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ProportionalImageView
        extends ImageView {
    public ProportionalImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Uses the full available width and scales the height to keep the drawable's aspect ratio
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // A 400×300 drawable at width 1080 gets height 300*1080/400 = 810, and integer
            // division drops any fraction. The height spec is never consulted.
            setMeasuredDimension(width, drawable.getIntrinsicHeight() * width / drawable.getIntrinsicWidth());
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
