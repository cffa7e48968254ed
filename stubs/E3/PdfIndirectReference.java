// Stand-in for the PDF library's indirect reference: object number Z, generation e0.
package E3;

import java.io.ByteArrayOutputStream;

public class PdfIndirectReference extends PdfObject {
    public int Z;
    public int e0;

    public PdfIndirectReference(int number, int generation) {
        this.Z = number;
        this.e0 = generation;
    }

    @Override
    public boolean n() {
        return true;
    }

    @Override
    public void p(ByteArrayOutputStream out) {
        s(out, Z + " " + e0 + " R");
    }
}
