// Stand-in for the PDF library's content buffer.
package E3;

import java.io.ByteArrayOutputStream;

public class ContentBuffer extends ByteArrayOutputStream {
}
