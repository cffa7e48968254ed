// Stand-in for the PDF library's number object.
package E3;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

public class PdfNumber extends PdfObject {
    public double value;

    public PdfNumber(int value) {
        this.value = value;
    }

    public PdfNumber(double value) {
        this.value = value;
    }

    // Whole numbers are written without a point, and no number with an exponent.
    @Override
    public void toPdf(ByteArrayOutputStream out) {
        writeText(out, value == Math.rint(value) ? String.valueOf((long) value) : BigDecimal.valueOf(value).toPlainString());
    }
}
