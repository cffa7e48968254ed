// Stand-in for androidx.core's styleable arrays: the attributes of <gradient> and of its <item>,
// in the index order g_2 reads them.
package k0;

import android.R;

public class Styleable {
    public static final int[] GRADIENT_COLOR = {
        R.attr.startColor, R.attr.endColor, R.attr.type, R.attr.centerX, R.attr.centerY,
        R.attr.gradientRadius, R.attr.tileMode, R.attr.centerColor, R.attr.startX, R.attr.startY,
        R.attr.endX, R.attr.endY
    };

    public static final int[] GRADIENT_COLOR_ITEM = {R.attr.color, R.attr.offset};
}
