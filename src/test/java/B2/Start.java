/*
 * Reads input, output and quality from system properties (quality 60 when unset), runs
 * MainActivity through MainActivityTest.start and prints the result and both file sizes; it
 * asserts nothing.
 */
package B2;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

// The host's part of the start, run by hand (not a test):
// mvn -q test -Dtest=Start -Dinput=IN.pdf -Doutput=OUT.pdf -Dquality=60
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        // The output property must be set: new File with a null path throws NullPointerException
        // before the activity starts.
        ShadowActivity activity = MainActivityTest.start(System.getProperty("input"), new File(System.getProperty("output")),
                Integer.parseInt(System.getProperty("quality", "60")));
        System.out.println("result: " + (activity.getResultCode() == MainActivity.RESULT_OK ? "RESULT_OK" : "RESULT_CANCELED"));
        // A success sets no result intent, so the error line prints only after a failure.
        if (activity.getResultIntent() != null) {
            System.out.println("error: " + activity.getResultIntent().getStringExtra("error"));
        }
        System.out.println(System.getProperty("input") + ": " + new File(System.getProperty("input")).length() + " bytes");
        System.out.println(System.getProperty("output") + ": " + new File(System.getProperty("output")).length() + " bytes");
    }
}
