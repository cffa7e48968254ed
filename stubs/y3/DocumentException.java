// Stand-in for the PDF library's document exception.
package y3;

public class DocumentException extends Exception {
    public DocumentException(String message) {
        super(message);
    }
}
