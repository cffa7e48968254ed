// Stand-in for the PDF library's exception for images and filters it cannot handle.
package B3;

public class e_2 extends RuntimeException {
    public e_2(String message, Throwable cause) {
        super(message, cause);
    }
}
