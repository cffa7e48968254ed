// Stand-in for the PDF library's document body: the objects the writer will write, by number.
// New numbers start after the last number of the reader.
package E3;

import java.util.TreeMap;

public class PdfBody {
    final TreeMap<Integer, PdfIndirectObject> objects = new TreeMap<>();
    private int next;

    public PdfBody(PdfWriter writer) {
        this.next = writer.reader != null ? writer.reader.objects.size() : 1;
    }

    // Adds the object under a new number.
    public PdfIndirectObject add(PdfObject object) {
        return add(object, newReference().number, 0, true);
    }

    // Adds the object under the given number; only a packable object may go into an object
    // stream.
    public PdfIndirectObject add(PdfObject object, int number, int generation, boolean packable) {
        PdfIndirectObject indirect = new PdfIndirectObject(number, generation, object, packable);
        objects.put(number, indirect);
        next = Math.max(next, number + 1);
        return indirect;
    }

    // The next free number.
    public int nextNumber() {
        return next;
    }

    // Takes the next free number for a new reference.
    public PdfIndirectReference newReference() {
        return new PdfIndirectReference(next++, 0);
    }
}
