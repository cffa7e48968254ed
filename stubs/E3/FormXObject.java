// Stand-in for the PDF library's form XObject stream.
package E3;

public class FormXObject extends PdfStream {
    // /FormType 1 and the identity /Matrix.
    public static final PdfNumber k0 = new PdfNumber(1);
    public static final PdfArray l0 = new PdfArray();

    static {
        for (int value : new int[]{1, 0, 0, 1, 0, 0}) {
            l0.u(new PdfNumber(value));
        }
    }
}
