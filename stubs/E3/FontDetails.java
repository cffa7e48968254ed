// Stand-in for the PDF library's font in use: type i, reference a, font c, used codes f, and the
// extra values g, h and k that each type writes.
package E3;

public class FontDetails {
    public int i;
    public PdfIndirectReference a;
    public BaseFont c;
    public byte[] f = new byte[256];
    public Object g, h, k;
}
