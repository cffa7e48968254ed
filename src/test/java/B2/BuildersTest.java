/*
 * Each test builds its own g_2, through a constructor or the static i, and checks it only by
 * return values and the public fields e0 and Z, so nothing carries over between tests.
 */
package B2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.ProtocolException;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Status lines, charsets and the byte buffer, the map builder, the token result.
@RunWith(RobolectricTestRunner.class)
public class BuildersTest {
    @Test
    public void statusLinesParseAndPrintBack() {
        assertEquals("HTTP/1.1 404 Not Found", g_2.i("HTTP/1.1 404 Not Found").toString());
        // An ICY status line is expected back as HTTP/1.0, so the printed form does not keep the
        // input's protocol word.
        assertEquals("HTTP/1.0 200 OK", g_2.i("ICY 200 OK").toString());
        // With no reason phrase, e0 is expected empty rather than null.
        assertEquals("", g_2.i("HTTP/1.1 200").e0);
        assertThrows(ProtocolException.class, () -> g_2.i("HTTP/2.0 200 OK"));
        assertThrows(ProtocolException.class, () -> g_2.i("HTTP/1.1 2x0 OK"));
    }

    /**
     * Takes ints so bytes above 0x7f need no casts; the cast keeps the low 8 bits, so 0xfe becomes
     * -2.
     */
    private static g_2 buffer(int... bytes) {
        byte[] b = new byte[bytes.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) bytes[i];
        }
        return new g_2(b, b.length, null, 1);
    }

    @Test
    public void charsetFromFirstBytes() {
        assertEquals("UTF-8", buffer(0x3c).g());
        // The cases pair byte-order marks with the places of zero bytes around '<' (0x3c): 0 0 0
        // 0x3c, with no mark, is expected as UTF-32, while 0 0 0xfe 0xff is UTF-32BE.
        assertEquals("UTF-32BE", buffer(0, 0, 0xfe, 0xff).g());
        assertEquals("UTF-32", buffer(0, 0, 0, 0x3c).g());
        assertEquals("UTF-16BE", buffer(0, 0x3c, 0, 0x3f).g());
        assertEquals("UTF-32LE", buffer(0x3c, 0, 0, 0).g());
        assertEquals("UTF-16LE", buffer(0x3c, 0, 0x3f, 0).g());
        assertEquals("UTF-8", buffer(0x3c, 0x3f).g());
        assertEquals("UTF-8", buffer(0xef, 0xbb, 0xbf, 0x3c).g());
        assertEquals("UTF-16", buffer(0xfe, 0xff, 0, 0x3c).g());
        assertEquals("UTF-32", buffer(0xff, 0xfe, 0, 0).g());
        assertEquals("UTF-16", buffer(0xff, 0xfe, 0x3c, 0).g());

        // The answer stays in e0 when the bytes change.
        g_2 cached = buffer(0, 0, 0xfe, 0xff);
        cached.g();
        cached.Z = new byte[] {0x3c, 0x3f};
        // The same two bytes give UTF-8 in a fresh buffer above, so UTF-32BE here can only be the
        // first call's answer.
        assertEquals("UTF-32BE", cached.g());

        // Growing doubles the array once and keeps its bytes.
        g_2 grown = buffer(1, 2);
        grown.f(3);
        // Asking for 3 on two bytes gives length 4, the doubled size, which already covers 3.
        assertArrayEquals(new byte[] {1, 2, 0, 0}, (byte[]) grown.Z);
    }

    @Test
    public void mapFromPairs() {
        // Room for one pair: j, k and n grow the array.
        g_2 builder = new g_2(1);
        builder.j("a", 1);
        builder.k(Map.of("b", 2).entrySet());
        X1.Item item = new X1.Item() {};
        builder.n("c", item);
        Map<Object, Object> map = builder.c();
        // Map.equals ignores order, so this holds whatever order the built map iterates in.
        assertEquals(Map.of("a", 1, "b", 2, "c", item), map);
        assertThrows(UnsupportedOperationException.class, () -> map.put("d", 4));

        // A duplicate key fails when built, and again at once on the next c().
        builder.j("a", 3);
        IllegalArgumentException duplicate = assertThrows(IllegalArgumentException.class, builder::c);
        // The message must carry both values for the key, the first pair's 1 and the new 3.
        assertTrue(duplicate.getMessage(), duplicate.getMessage().contains("a=1") && duplicate.getMessage().contains("a=3"));
        assertThrows(IllegalArgumentException.class, builder::c);

        // A null key or value is refused when put, not later at c().
        assertThrows(NullPointerException.class, () -> new g_2(1).j(null, 1));
        assertThrows(NullPointerException.class, () -> new g_2(1).j("a", null));
    }

    @Test
    public void tokenNeedsItsExpiration() {
        // With a null expiration a() throws, and the message ends with the missing field's name.
        IllegalStateException missing = assertThrows(IllegalStateException.class, () -> new g_2("t", 7, null, 1).a());
        assertTrue(missing.getMessage().endsWith(" tokenExpirationTimestamp"));
        U2.InstallationTokenResult token = new g_2("t", 7, 99L, 1).a();
        assertEquals(99L, token.tokenExpirationTimestamp);
        assertEquals("t", token.token);
        assertEquals(7, token.status);
    }
}
