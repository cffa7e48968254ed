// Stand-in for the PDF library's byte source: the whole file in memory.
package C3;

import java.io.IOException;

public class j_2 {
    public byte[] a;

    public j_2(byte[] bytes) {
        this.a = bytes;
    }

    public void close() throws IOException {
        a = null;
    }
}
