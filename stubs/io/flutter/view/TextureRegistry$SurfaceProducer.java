// Stand-in for the Flutter host's surface producer; g_2 imports it under this literal name, so
// it is a top-level type with the '$' in its name.
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry$SurfaceProducer {
    Surface getSurface();
}
