package B2;

import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

// The host's part of the start, run by hand (not a test):
// mvn -q test -Dtest=Start -Dinput=IN.pdf -Doutput=OUT.pdf -Dquality=60
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        Intent intent = new Intent().putExtra("input", System.getProperty("input"))
                .putExtra("output", System.getProperty("output"))
                .putExtra("quality", Integer.parseInt(System.getProperty("quality", "60")));
        ShadowActivity activity = Shadows.shadowOf(Robolectric.buildActivity(MainActivity.class, intent).create().get());
        System.out.println("result: " + (activity.getResultCode() == MainActivity.RESULT_OK ? "RESULT_OK" : "RESULT_CANCELED"));
        if (activity.getResultIntent() != null) {
            System.out.println("error: " + activity.getResultIntent().getStringExtra("error"));
        }
        System.out.println(System.getProperty("input") + ": " + new File(System.getProperty("input")).length() + " bytes");
        System.out.println(System.getProperty("output") + ": " + new File(System.getProperty("output")).length() + " bytes");
    }
}
