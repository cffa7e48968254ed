// Stand-in for the PDF library's document: page size, margins and the state of a document being
// written; add takes meta data into its info dictionary.
package E3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;
import java.util.TreeMap;

public class PdfDocument {
    public y3.Rectangle pageSize;
    public float marginLeft, marginRight, marginTop, marginBottom, n0, p0, B0;
    public PdfName role;
    public Object h0, r0;
    public y3.DocumentSetting i0;
    public HashMap k0, l0, pageLabels, documentNames;
    public int o0, t0;
    public Stack q0;
    public ArrayList s0, C0;
    public PagePosition currentPosition;
    public PdfInfo info;
    public TreeMap w0;
    public boolean A0;
    public PdfWriter writer;
    public L3.StructureHolder structureHolder;

    // Meta data 5 is the producer and 6 the creation date; the info dictionary dates it now.
    public void add(y3.Meta meta) throws y3.DocumentException {
        // Other meta types, such as title or author, are ignored here, whereas the library's
        // document records them in its info dictionary.
        if (meta.type == 5) {
            info.put(PdfName.PRODUCER, new PdfString(meta.content));
        } else if (meta.type == 6) {
            info.put(PdfName.CREATION_DATE, new PdfDate());
        }
    }
}
