// Stand-in for the PDF library's number object.
package E3;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

public class PdfNumber extends PdfObject {
    public double Z;

    public PdfNumber(int value) {
        this.Z = value;
    }

    public PdfNumber(double value) {
        this.Z = value;
    }

    // Whole numbers are written without a point, and no number with an exponent.
    @Override
    public void p(ByteArrayOutputStream out) {
        s(out, Z == Math.rint(Z) ? String.valueOf((long) Z) : BigDecimal.valueOf(Z).toPlainString());
    }
}
