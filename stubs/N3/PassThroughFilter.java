// Stand-in for the PDF library's pass-through filter: decoding stops at it, and it records the
// filter it stopped at.
package N3;

import E3.FilterHandlers;
import E3.PdfName;
import E3.PdfObject;

import java.io.IOException;

public class PassThroughFilter extends FilterHandlers {
    // The filter at which decoding stopped, or null.
    public PdfName stoppedAt;

    @Override
    public byte[] decode(PdfName filter, byte[] data, PdfObject parms) throws IOException {
        this.stoppedAt = filter;
        return data;
    }
}
