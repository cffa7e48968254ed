// Stand-in for the plugin's platform view, which draws into the surface it was handed last.
package g4;

import android.view.Surface;

public class PlatformView {
    public Surface surface;
}
