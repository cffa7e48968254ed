// Stand-in for the Flutter host's texture registry: only the surface producer and its callback.
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    /**
     * Flutter's SurfaceProducer also offers setCallback, setSize and release; this stub declares
     * only getSurface.
     */
    interface SurfaceProducer {
        Surface getSurface();

        // onSurfaceAvailable when a new surface is ready, onSurfaceCleanup when it is about to go.
        interface Callback {
            void onSurfaceAvailable();

            void onSurfaceCleanup();
        }
    }
}
