// Stand-in for the PDF library's XMP exception, wrapping xmpcore's.
package P3;

public class b_2 extends Exception {
    public b_2(Throwable cause) {
        super(cause);
    }
}
