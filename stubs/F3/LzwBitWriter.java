// Stand-in for the PDF library's LZW bit writer: codes are packed most significant bit first.
package F3;

import java.io.IOException;
import java.io.OutputStream;

public class LzwBitWriter {
    // Where full blocks go.
    public OutputStream out;

    // The bit buffer.
    public byte[] buffer;

    // Position in buffer of the byte being written.
    public int index;

    // Bits still free in buffer[index]; 8 means none are pending.
    public int bitsLeft;

    // Blocks get a length prefix.
    public boolean lengthPrefix;

    // Writes the low width bits of code.
    public void writeBits(int code, int width) throws IOException {
        while (width > 0) {
            int n = Math.min(width, bitsLeft);
            width -= n;
            bitsLeft -= n;
            buffer[index] |= (byte) (((code >> width) & ((1 << n) - 1)) << bitsLeft);
            if (bitsLeft == 0) {
                bitsLeft = 8;
                if (++index == buffer.length) {
                    // A full buffer is flushed as g_2 flushes the tail.
                    if (lengthPrefix) {
                        out.write(index);
                    }
                    out.write(buffer, 0, index);
                    index = 0;
                }
                buffer[index] = 0;
            }
        }
    }
}
