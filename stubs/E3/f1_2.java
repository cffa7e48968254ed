// Stand-in for the PDF library's content buffer.
package E3;

import java.io.ByteArrayOutputStream;

public class f1_2 extends ByteArrayOutputStream {
    public byte[] u() {
        return toByteArray();
    }
}
