// Stand-in for the PDF library's exception for images and filters it cannot handle.
package B3;

public class UnsupportedPdfException extends RuntimeException {
    public UnsupportedPdfException(String message, Throwable cause) {
        super(message, cause);
    }
}
