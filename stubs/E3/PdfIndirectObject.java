// Stand-in for the PDF library's indirect object: object c under number d and generation e, and
// whether it may go into an object stream (b).
package E3;

import java.io.ByteArrayOutputStream;

public class PdfIndirectObject {
    final int d, e;
    final PdfObject c;
    final boolean b;

    PdfIndirectObject(int number, int generation, PdfObject object, boolean packable) {
        this.d = number;
        this.e = generation;
        this.c = object;
        this.b = packable;
    }

    // The reference to the object.
    public PdfIndirectReference a() {
        return new PdfIndirectReference(d, e);
    }

    void p(ByteArrayOutputStream out) {
        PdfObject.s(out, d + " " + e + " obj\n");
        c.p(out);
        PdfObject.s(out, "\nendobj\n");
    }
}
