// Stand-in for the PDF library's dictionary object. hashMap maps names to values as they are
// stored; the getters other than get look through references.
package E3;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class PdfDictionary extends PdfObject {
    public LinkedHashMap hashMap = new LinkedHashMap();

    public PdfDictionary() {
    }

    // A dictionary of the given /Type.
    public PdfDictionary(PdfName type) {
        put(PdfName.TYPE, type);
    }

    @Override
    public boolean isDictionary() {
        return true;
    }

    public PdfObject get(PdfName key) {
        return (PdfObject) hashMap.get(key);
    }

    public PdfObject getDirectObject(PdfName key) {
        return PdfReader.getPdfObject(get(key));
    }

    public PdfArray getAsArray(PdfName key) {
        PdfObject value = getDirectObject(key);
        return value instanceof PdfArray ? (PdfArray) value : null;
    }

    public PdfDictionary getAsDict(PdfName key) {
        PdfObject value = getDirectObject(key);
        return value instanceof PdfDictionary ? (PdfDictionary) value : null;
    }

    public PdfObject getAsObject(PdfName key) {
        return getDirectObject(key);
    }

    public PdfNumber getAsNumber(PdfName key) {
        PdfObject value = getDirectObject(key);
        return value instanceof PdfNumber ? (PdfNumber) value : null;
    }

    // A null value removes the key, as PDF treats a null entry as absent.
    public void put(PdfName key, PdfObject value) {
        if (value == null) {
            hashMap.remove(key);
        } else {
            hashMap.put(key, value);
        }
    }

    public void remove(PdfName key) {
        hashMap.remove(key);
    }

    @Override
    public void toPdf(ByteArrayOutputStream out) {
        writeText(out, "<<");
        for (Map.Entry entry : (Iterable<Map.Entry>) hashMap.entrySet()) {
            ((PdfObject) entry.getKey()).toPdf(out);
            out.write(' ');
            ((PdfObject) entry.getValue()).toPdf(out);
            out.write('\n');
        }
        writeText(out, ">>");
    }
}
