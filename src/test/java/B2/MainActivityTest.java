/*
 * start puts the three extras in an intent, runs MainActivity's onCreate through Robolectric and
 * returns the shadow, which holds the result code and intent that finish() left behind.
 */
package B2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

// The start: MainActivity compresses the file named in its intent.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static ShadowActivity start(String input, File output, int quality) {
        Intent intent = new Intent().putExtra("input", input).putExtra("output", output.getPath()).putExtra("quality", quality);
        return Shadows.shadowOf(Robolectric.buildActivity(MainActivity.class, intent).create().get());
    }

    @Test
    public void compressesThePdf() throws Exception {
        File in = ImageTest.pdf(ImageTest.rgb(1600, 1200));
        File out = Pdfs.temp("out");
        assertEquals(Activity.RESULT_OK, start(in.getPath(), out, 60).getResultCode());
        // 1600 x 1200 scales by 612 / 1600 to 612 x 459, and the output must also be smaller than
        // the input.
        assertTrue(out.length() + " < " + in.length(), out.length() < in.length());
        ImageTest.jpeg(Pdfs.read(out), 4, 612, 459);
    }

    @Test
    public void aMissingInputIsCanceledWithTheError() throws Exception {
        ShadowActivity activity = start("/missing.pdf", Pdfs.temp("out"), 60);
        assertEquals(Activity.RESULT_CANCELED, activity.getResultCode());
        // The error extra is the Throwable's toString, whose message names the path here.
        assertTrue(activity.getResultIntent().getStringExtra("error").contains("/missing.pdf"));
    }
}
