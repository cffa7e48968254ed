// Stand-in for the PDF library's boolean object; the reader hands out these two instances.
package E3;

import java.io.ByteArrayOutputStream;

public class PdfBoolean extends PdfObject {
    public static final PdfBoolean e0 = new PdfBoolean(true), f0 = new PdfBoolean(false);

    private final boolean value;

    private PdfBoolean(boolean value) {
        this.value = value;
    }

    @Override
    public void p(ByteArrayOutputStream out) {
        s(out, String.valueOf(value));
    }
}
