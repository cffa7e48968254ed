// Stand-in for the PDF library's header: write puts %PDF-1.<version> and a binary comment line; a
// version raised after that is recorded in versionName (a name such as /1.5) for the catalog.
package L3;

import E3.PdfName;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PdfHeader {
    public char version = '4';
    public PdfName versionName;
    private boolean written;

    public void setVersion(char version) {
        if (version > this.version) {
            this.version = version;
            if (written) {
                versionName = new PdfName("1." + version);
            }
        }
    }

    public void write(ByteArrayOutputStream out) throws IOException {
        out.writeBytes(("%PDF-1." + version + "\n%").getBytes());
        out.writeBytes(new byte[]{(byte) 0xE2, (byte) 0xE3, (byte) 0xCF, (byte) 0xD3, '\n'});
        written = true;
    }
}
