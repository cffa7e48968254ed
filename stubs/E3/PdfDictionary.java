// Stand-in for the PDF library's dictionary object. Z maps names to values as they are stored;
// the getters other than u look through references.
package E3;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class PdfDictionary extends PdfObject {
    public LinkedHashMap Z = new LinkedHashMap();

    public PdfDictionary() {
    }

    // A dictionary of the given /Type.
    public PdfDictionary(PdfName type) {
        C(PdfName.TYPE, type);
    }

    @Override
    public boolean m() {
        return true;
    }

    public PdfObject u(PdfName key) {
        return (PdfObject) Z.get(key);
    }

    public PdfObject A(PdfName key) {
        return PdfReader.i(u(key));
    }

    public PdfArray v(PdfName key) {
        PdfObject value = A(key);
        return value instanceof PdfArray ? (PdfArray) value : null;
    }

    public PdfDictionary x(PdfName key) {
        PdfObject value = A(key);
        return value instanceof PdfDictionary ? (PdfDictionary) value : null;
    }

    public PdfObject w(PdfName key) {
        return A(key);
    }

    public PdfNumber z(PdfName key) {
        PdfObject value = A(key);
        return value instanceof PdfNumber ? (PdfNumber) value : null;
    }

    // A null value removes the key, as PDF treats a null entry as absent.
    public void C(PdfName key, PdfObject value) {
        if (value == null) {
            Z.remove(key);
        } else {
            Z.put(key, value);
        }
    }

    public void D(PdfName key) {
        Z.remove(key);
    }

    @Override
    public void p(ByteArrayOutputStream out) {
        s(out, "<<");
        for (Map.Entry entry : (Iterable<Map.Entry>) Z.entrySet()) {
            ((PdfObject) entry.getKey()).p(out);
            out.write(' ');
            ((PdfObject) entry.getValue()).p(out);
            out.write('\n');
        }
        s(out, ">>");
    }
}
