package B2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import io.flutter.view.TextureRegistry$SurfaceProducer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import p2.g4_2;
import r2.D5_2;
import r2.W7;
import r2.s7;
import w.s0_2;

// Jobs 7 and 8: the surface callback and the logging encoder.
@RunWith(RobolectricTestRunner.class)
public class HostTest {
    @Test
    public void newSurfaceGoesToTheRegisteredView() {
        Surface surface = new Surface(new SurfaceTexture(0));
        TextureRegistry$SurfaceProducer producer = () -> surface;
        B1.a_2 owner = new B1.a_2();
        g4.o_2 view = new g4.o_2();
        owner.g0.put(3, view);

        new g_2(owner, 4, producer, 0).b();
        assertNull(view.a);
        new g_2(owner, 3, producer, 0).b();
        assertSame(surface, view.a);
    }

    @Test
    public void loggingEncodesAsProtobuf() {
        // o() switches both options off, and false is protobuf's default, so nothing is written;
        // an encoder missing for any of the three classes would throw instead.
        assertArrayEquals(new byte[0], new g_2(new s0_2(), 0).o());

        // The same tables with both options on: event (tag 1, length 6) holds options (tag 1,
        // length 4), which hold h (tag 1) = 1 and f (tag 2) = 1.
        g4_2 on = new g4_2();
        on.h = true;
        on.f = true;
        s0_2 event = new s0_2();
        event.a = new s7(on);
        r2.L_2 config = new r2.L_2();
        W7.Z.a(config);
        assertArrayEquals(new byte[] {0x0a, 6, 0x0a, 4, 0x08, 1, 0x10, 1}, config.b(new D5_2(event)));
    }
}
