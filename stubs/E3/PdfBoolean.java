// Stand-in for the PDF library's boolean object; the reader hands out these two instances.
package E3;

import java.io.ByteArrayOutputStream;

public class PdfBoolean extends PdfObject {
    public static final PdfBoolean TRUE = new PdfBoolean(true), FALSE = new PdfBoolean(false);

    private final boolean value;

    /**
     * Private here, so only TRUE and FALSE exist; the library's PdfBoolean can be constructed
     * freely.
     */
    private PdfBoolean(boolean value) {
        this.value = value;
    }

    @Override
    public void toPdf(ByteArrayOutputStream out) {
        writeText(out, String.valueOf(value));
    }
}
