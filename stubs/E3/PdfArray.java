// Stand-in for the PDF library's array object.
package E3;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class PdfArray extends PdfObject {
    public ArrayList Z = new ArrayList();

    // Element i past any reference.
    public PdfObject A(int i) {
        return PdfReader.i(B(i));
    }

    // Element i as a number.
    public PdfNumber y(int i) {
        return (PdfNumber) A(i);
    }

    // Element i as it is stored.
    public PdfObject B(int i) {
        return (PdfObject) Z.get(i);
    }

    // Element i as a dictionary, or null.
    public PdfDictionary w(int i) {
        PdfObject value = A(i);
        return value instanceof PdfDictionary ? (PdfDictionary) value : null;
    }

    public void u(PdfObject value) {
        Z.add(value);
    }

    @Override
    public void p(ByteArrayOutputStream out) {
        out.write('[');
        for (Object value : Z) {
            if (value == null) {
                s(out, "null");
            } else {
                ((PdfObject) value).p(out);
            }
            out.write(' ');
        }
        out.write(']');
    }
}
