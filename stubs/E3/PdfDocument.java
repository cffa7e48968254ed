// Stand-in for the PDF library's document: page size, margins and the state of a document being
// written; a takes meta data into its info dictionary v0.
package E3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;
import java.util.TreeMap;

public class PdfDocument {
    public y3.Rectangle X;
    public float Y, Z, e0, f0, n0, p0, B0;
    public PdfName g0;
    public Object h0, r0;
    public y3.DocumentSetting i0;
    public HashMap k0, l0, x0, y0;
    public int o0, t0;
    public Stack q0;
    public ArrayList s0, C0;
    public PagePosition u0;
    public PdfInfo v0;
    public TreeMap w0;
    public boolean A0;
    public PdfWriter j0;
    public L3.StructureHolder z0;

    // Meta data 5 is the producer and 6 the creation date; the info dictionary dates it now.
    public void a(y3.Meta meta) throws y3.DocumentException {
        if (meta.a == 5) {
            v0.C(PdfName.PRODUCER, new PdfString(meta.b));
        } else if (meta.a == 6) {
            v0.C(PdfName.CREATION_DATE, new PdfDate());
        }
    }
}
