// Stand-in for the PDF library's unchecked wrapper of a checked exception.
package y3;

public class h_2 extends RuntimeException {
    public h_2(Exception cause) {
        super(cause);
    }
}
