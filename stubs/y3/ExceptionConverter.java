// Stand-in for the PDF library's unchecked wrapper of a checked exception.
package y3;

public class ExceptionConverter extends RuntimeException {
    public ExceptionConverter(Exception cause) {
        super(cause);
    }
}
