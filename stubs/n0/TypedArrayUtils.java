// Stand-in for androidx.core's resource helpers: attribute lookup for a tag of a colour XML.
package n0;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

public class TypedArrayUtils {
    // Styled by the theme when one is given, so theme attributes resolve too.
    public static TypedArray obtainAttributes(Resources r, Resources.Theme theme, AttributeSet attrs, int[] wanted) {
        if (theme == null) {
            return r.obtainAttributes(attrs, wanted);
        }
        return theme.obtainStyledAttributes(attrs, wanted, 0, 0);
    }

    // Whether the current tag carries android:name.
    public static boolean hasAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }
}
