// Stand-in for the PDF library's byte source: the whole file in memory.
package C3;

import java.io.IOException;

public class ByteSource {
    public byte[] a;

    public ByteSource(byte[] bytes) {
        this.a = bytes;
    }

    public void close() throws IOException {
        a = null;
    }
}
