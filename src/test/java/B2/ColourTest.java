/*
 * Each test resolves a colour resource with the static g_2.e, with or without a theme, then reads
 * the result through Z as a Shader, e0 as a ColorStateList, Y and h().
 */
package B2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import b2.pdf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

// Complex colours from the XML files in src/test/res/color.
// Native graphics, so that the shaders really paint.
@RunWith(RobolectricTestRunner.class)
public class ColourTest {
    /**
     * Taken from the Robolectric application, so the R.color ids resolve against the test
     * resources.
     */
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    // Paints the shader over x = 0..100 and checks the colours at the start, middle and end.
    private static void paints(g_2 colour, int... expected) {
        // 101 pixels wide, so the sample points 50 * i for i = 0, 1, 2 give x = 0, 50 and 100, all
        // inside the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(101, 1, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader((Shader) colour.Z);
        new Canvas(bitmap).drawPaint(paint);
        for (int i = 0; i < 3; i++) {
            int actual = bitmap.getPixel(50 * i, 0);
            for (int shift = 0; shift < 32; shift += 8) {
                // Each of the four 8-bit channels, alpha included, is compared on its own within
                // 8, so a midpoint of 0x7f against an expected 0x80 passes.
                assertEquals(expected[i] >>> shift & 0xff, actual >>> shift & 0xff, 8);
            }
        }
    }

    @Test
    public void gradientsGiveShaders() throws Exception {
        // Stops from <item>, read through the theme.
        g_2 stops = g_2.e(res, R.color.stops, RuntimeEnvironment.getApplication().getTheme());
        paints(stops, 0xffff0000, 0xff00ff00, 0xff0000ff);
        // h() is expected false for this gradient and true for the selector below.
        assertFalse(stops.h());
        // Start and end colours, read without a theme: the middle is half of each.
        paints(g_2.e(res, R.color.linear, null), 0xffff0000, 0xff7f0080, 0xff0000ff);
    }

    @Test
    public void selectorGivesAStatefulList() throws Exception {
        g_2 states = g_2.e(res, R.color.states, null);
        assertTrue(states.h());
        // Y is expected to be the same blue that the enabled state gives at the end.
        assertEquals(0xff0000ff, states.Y);
        ColorStateList list = (ColorStateList) states.e0;
        assertEquals(0xffff0000, list.getColorForState(new int[] {android.R.attr.state_pressed}, 0));
        // state_enabled="false" matches a state set without state_enabled.
        assertEquals(0xff00ff00, list.getColorForState(new int[0], 0));
        assertEquals(0xff0000ff, list.getColorForState(new int[] {android.R.attr.state_enabled}, 0));
    }

    @Test
    public void radialWithoutRadiusAndUnknownTagThrow() {
        // Both resources fail while parsing rather than giving a colour.
        assertThrows(XmlPullParserException.class, () -> g_2.e(res, R.color.radial, null));
        assertThrows(XmlPullParserException.class, () -> g_2.e(res, R.color.unknown, null));
    }
}
