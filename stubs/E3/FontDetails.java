// Stand-in for the PDF library's font in use: its type, reference, font and used codes, and
// the extra values g, h and k that each type writes.
package E3;

public class FontDetails {
    public int type;
    public PdfIndirectReference indirectReference;
    public BaseFont baseFont;
    public byte[] usedCodes = new byte[256];
    public Object g, h, k;
}
