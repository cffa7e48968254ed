// Stand-in for the PDF library's header: b writes %PDF-1.c and a binary comment line; a version
// raised after that is recorded in d (a name such as /1.5) for the catalog.
package L3;

import E3.PdfName;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PdfHeader {
    public char c = '4';
    public PdfName d;
    private boolean written;

    public void a(char version) {
        if (version > c) {
            c = version;
            if (written) {
                d = new PdfName("1." + version);
            }
        }
    }

    public void b(ByteArrayOutputStream out) throws IOException {
        out.writeBytes(("%PDF-1." + c + "\n%").getBytes());
        out.writeBytes(new byte[]{(byte) 0xE2, (byte) 0xE3, (byte) 0xCF, (byte) 0xD3, '\n'});
        written = true;
    }
}
