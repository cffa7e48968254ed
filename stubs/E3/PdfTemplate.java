// Stand-in for the PDF library's form template; nothing here creates one.
package E3;

public abstract class PdfTemplate {
    // The template holding the resources, its type, bounding box, matrix and content.
    public PdfTemplate o0;
    public int m0;
    public y3.Rectangle p0;
    public PdfArray q0;
    public ContentBuffer X = new ContentBuffer();

    // The resources.
    public abstract PdfDictionary f();

    // The reference the template is written at.
    public abstract PdfIndirectReference f0();

    // Finishes the content before it is read.
    public void K() {
    }
}
