/*
 * All work happens in onCreate, inside one try: the three extras feed a single g_2 call, any
 * Throwable becomes the canceled result, and finish() runs in either case.
 */
package B2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The start: compresses the PDF at the extra "input" into "output" at JPEG quality "quality",
 * then finishes with RESULT_OK, or RESULT_CANCELED and an "error" extra naming what was thrown.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            // A missing quality extra falls back to 60.
            new g_2(intent.getStringExtra("input"), intent.getIntExtra("quality", 60), intent.getStringExtra("output"), 0).l();
            setResult(RESULT_OK);
        } catch (Throwable thrown) {
            setResult(RESULT_CANCELED, new Intent().putExtra("error", thrown.toString()));
        }
        finish();
    }
}
