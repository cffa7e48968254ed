// Stand-in for the PDF library's base font; nothing here creates one.
package E3;

public abstract class BaseFont {
    // Writes the font at the given reference with the values of its type.
    public abstract void writeFont(PdfWriter writer, PdfIndirectReference reference, Object[] values) throws Exception;
}
