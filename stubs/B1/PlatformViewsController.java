// Stand-in for the plugin's platform view controller: the views by id, and the hand-over of a
// new surface to one of them.
package B1;

import android.util.SparseArray;
import android.view.Surface;

public class PlatformViewsController {
    public final SparseArray<g4.PlatformView> views = new SparseArray<>();

    // extra is what the caller passes along with the surface; nothing here needs it.
    public void attachSurface(Surface surface, g4.PlatformView view, Object extra) {
        view.surface = surface;
    }
}
