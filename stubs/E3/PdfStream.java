// Stand-in for the PDF library's stream object: a dictionary and its bytes, written with
// their /Length.
package E3;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

public class PdfStream extends PdfDictionary {
    public byte[] bytes;

    public PdfStream() {
    }

    public PdfStream(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean isStream() {
        return true;
    }

    @Override
    public void toPdf(ByteArrayOutputStream out) {
        put(PdfName.LENGTH, new PdfNumber(bytes.length));
        super.toPdf(out);
        writeText(out, "\nstream\n");
        out.writeBytes(bytes);
        writeText(out, "\nendstream");
    }

    // Deflates the bytes at the given level and names the filter.
    public void flateCompress(int level) {
        // This replaces any /Filter and deflates again on repeat calls; the library's skips
        // flate-compressed streams and prepends FlateDecode to other filters.
        Deflater deflater = new Deflater(level);
        deflater.setInput(bytes);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        bytes = out.toByteArray();
        put(PdfName.FILTER, new PdfName("FlateDecode"));
    }
}
