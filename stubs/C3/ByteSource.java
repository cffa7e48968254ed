// Stand-in for the PDF library's byte source: the whole file in memory.
package C3;

import java.io.IOException;

public class ByteSource {
    public byte[] bytes;

    public ByteSource(byte[] bytes) {
        this.bytes = bytes;
    }

    public void close() throws IOException {
        bytes = null;
    }
}
