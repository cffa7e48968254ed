// Stand-in for androidx.core's colour state list inflater: the <item> children of a <selector>.
package n0;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ColorStateListInflaterCompat {
    public static ColorStateList createFromXmlInner(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        ArrayList<int[]> states = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // Only items one level below the selector count, as in g_2's gradient loop.
        int type, depth, innerDepth = parser.getDepth() + 1;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT &&
                ((depth = parser.getDepth()) >= innerDepth || type != XmlPullParser.END_TAG)) {
            if (type != XmlPullParser.START_TAG || depth > innerDepth || !parser.getName().equals("item")) {
                continue;
            }
            // androidx also applies android:alpha and falls back to magenta for a missing colour;
            // this stub reads only android:color, with 0 when it is missing, so an android:alpha
            // attribute becomes one of the states below.
            TypedArray a = TypedArrayUtils.obtainAttributes(r, theme, attrs, new int[] {android.R.attr.color});
            colors.add(a.getColor(0, 0));
            a.recycle();

            // Every other android attribute is a state: +id when true, -id when false.
            int[] state = new int[attrs.getAttributeCount()];
            int n = 0;
            for (int i = 0; i < state.length; i++) {
                int id = attrs.getAttributeNameResource(i);
                if (id != 0 && id != android.R.attr.color) {
                    state[n++] = attrs.getAttributeBooleanValue(i, false) ? id : -id;
                }
            }
            states.add(Arrays.copyOf(state, n));
        }

        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
        }
        return new ColorStateList(states.toArray(new int[0][]), colorArray);
    }
}
