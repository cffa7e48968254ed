// Stand-in for the PDF library's number object.
package E3;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

public class J0_2 extends L0_2 {
    public double Z;

    public J0_2(int value) {
        this.Z = value;
    }

    public J0_2(double value) {
        this.Z = value;
    }

    // Whole numbers are written without a point, and no number with an exponent.
    @Override
    public void p(ByteArrayOutputStream out) {
        s(out, Z == Math.rint(Z) ? String.valueOf((long) Z) : BigDecimal.valueOf(Z).toPlainString());
    }
}
