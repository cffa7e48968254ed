// Stand-in for the PDF library's array object.
package E3;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class PdfArray extends PdfObject {
    public ArrayList list = new ArrayList();

    // Element i past any reference.
    public PdfObject getDirectObject(int i) {
        return PdfReader.getPdfObject(getPdfObject(i));
    }

    // Element i as a number.
    public PdfNumber getAsNumber(int i) {
        // A non-number element throws ClassCastException here; the library's getAsNumber gives
        // null instead.
        return (PdfNumber) getDirectObject(i);
    }

    // Element i as it is stored.
    public PdfObject getPdfObject(int i) {
        return (PdfObject) list.get(i);
    }

    // Element i as a dictionary, or null.
    public PdfDictionary getAsDict(int i) {
        PdfObject value = getDirectObject(i);
        return value instanceof PdfDictionary ? (PdfDictionary) value : null;
    }

    public void add(PdfObject value) {
        list.add(value);
    }

    @Override
    public void toPdf(ByteArrayOutputStream out) {
        out.write('[');
        for (Object value : list) {
            if (value == null) {
                writeText(out, "null");
            } else {
                ((PdfObject) value).toPdf(out);
            }
            out.write(' ');
        }
        out.write(']');
    }
}
