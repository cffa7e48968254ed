// Stand-in for the PDF library's form template; nothing here creates one.
package E3;

public abstract class PdfTemplate {
    // The template holding the resources, its type, bounding box, matrix and content.
    public PdfTemplate resourceHolder;
    public int type;
    public y3.Rectangle bBox;
    public PdfArray matrix;
    public ContentBuffer content = new ContentBuffer();

    // The resources.
    public abstract PdfDictionary getResources();

    // The reference the template is written at.
    public abstract PdfIndirectReference getIndirectReference();

    // Finishes the content before it is read.
    public void finishContent() {
    }
}
