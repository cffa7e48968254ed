/*
 * The two tests share nothing: one registers a stub view under id 3 on a stub controller, the
 * other encodes an empty LogEvent.
 */
package B2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import io.flutter.view.TextureRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import w.LogEvent;

// The surface callback and the logging encoder.
@RunWith(RobolectricTestRunner.class)
public class HostTest {
    @Test
    public void newSurfaceGoesToTheRegisteredView() {
        Surface surface = new Surface(new SurfaceTexture(0));
        // SurfaceProducer is used as a lambda that always returns the one surface.
        TextureRegistry.SurfaceProducer producer = () -> surface;
        B1.PlatformViewsController owner = new B1.PlatformViewsController();
        g4.PlatformView view = new g4.PlatformView();
        owner.views.put(3, view);

        // Id 4 has no registered view, so the surface reaches nothing and the view's stays null;
        // id 3, the registered key, receives it.
        new g_2(owner, 4, producer, 0).onSurfaceAvailable();
        assertNull(view.surface);
        new g_2(owner, 3, producer, 0).onSurfaceAvailable();
        assertSame(surface, view.surface);
    }

    @Test
    public void loggingEncodesAsProtobuf() {
        // o() switches both options off, and false is protobuf's default, so nothing is written;
        // an encoder missing for any of the three classes would throw instead.
        assertArrayEquals(new byte[0], new g_2(new LogEvent(), 0).o());
    }
}
