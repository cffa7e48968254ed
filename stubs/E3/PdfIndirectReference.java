// Stand-in for the PDF library's indirect reference: an object number and generation.
package E3;

import java.io.ByteArrayOutputStream;

public class PdfIndirectReference extends PdfObject {
    public int number;
    public int generation;

    public PdfIndirectReference(int number, int generation) {
        this.number = number;
        this.generation = generation;
    }

    @Override
    public boolean isIndirect() {
        return true;
    }

    @Override
    public void toPdf(ByteArrayOutputStream out) {
        writeText(out, number + " " + generation + " R");
    }
}
