// Stand-in for the PDF library's LZW bit writer: codes are packed most significant bit first.
package F3;

import java.io.IOException;
import java.io.OutputStream;

public class LzwBitWriter {
    // Where full blocks go.
    public OutputStream a;

    // The bit buffer.
    public byte[] b;

    // Position in b of the byte being written.
    public int c;

    // Bits still free in b[c]; 8 means none are pending.
    public int d;

    // Blocks get a length prefix.
    public boolean e;

    // Writes the low width bits of code.
    public void a(int code, int width) throws IOException {
        while (width > 0) {
            int n = Math.min(width, d);
            width -= n;
            d -= n;
            b[c] |= (byte) (((code >> width) & ((1 << n) - 1)) << d);
            if (d == 0) {
                d = 8;
                if (++c == b.length) {
                    // A full buffer is flushed as g_2 flushes the tail.
                    if (e) {
                        a.write(c);
                    }
                    a.write(b, 0, c);
                    c = 0;
                }
                b[c] = 0;
            }
        }
    }
}
