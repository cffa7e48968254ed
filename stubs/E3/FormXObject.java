// Stand-in for the PDF library's form XObject stream.
package E3;

public class FormXObject extends PdfStream {
    // /FormType 1 and the identity /Matrix.
    public static final PdfNumber ONE = new PdfNumber(1);
    public static final PdfArray MATRIX = new PdfArray();

    static {
        for (int value : new int[]{1, 0, 0, 1, 0, 0}) {
            MATRIX.add(new PdfNumber(value));
        }
    }
}
