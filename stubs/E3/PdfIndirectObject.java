// Stand-in for the PDF library's indirect object: an object under its number and generation, and
// whether it may go into an object stream.
package E3;

import java.io.ByteArrayOutputStream;

public class PdfIndirectObject {
    final int number, generation;
    final PdfObject object;
    final boolean packable;

    PdfIndirectObject(int number, int generation, PdfObject object, boolean packable) {
        this.number = number;
        this.generation = generation;
        this.object = object;
        this.packable = packable;
    }

    // The reference to the object.
    public PdfIndirectReference getIndirectReference() {
        return new PdfIndirectReference(number, generation);
    }

    void writeTo(ByteArrayOutputStream out) {
        PdfObject.writeText(out, number + " " + generation + " obj\n");
        object.toPdf(out);
        PdfObject.writeText(out, "\nendobj\n");
    }
}
