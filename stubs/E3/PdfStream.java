// Stand-in for the PDF library's stream object: a dictionary and its bytes X, written with
// their /Length.
package E3;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

public class PdfStream extends PdfDictionary {
    public byte[] X;

    public PdfStream() {
    }

    public PdfStream(byte[] bytes) {
        this.X = bytes;
    }

    @Override
    public boolean q() {
        return true;
    }

    @Override
    public void p(ByteArrayOutputStream out) {
        C(PdfName.LENGTH, new PdfNumber(X.length));
        super.p(out);
        s(out, "\nstream\n");
        out.writeBytes(X);
        s(out, "\nendstream");
    }

    // Deflates X at the given level and names the filter.
    public void E(int level) {
        Deflater deflater = new Deflater(level);
        deflater.setInput(X);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        X = out.toByteArray();
        C(PdfName.FILTER, new PdfName("FlateDecode"));
    }
}
