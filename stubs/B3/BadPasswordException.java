// Stand-in for the PDF library's exception for an encrypted document read without the owner
// password.
package B3;

public class BadPasswordException extends RuntimeException {
    public BadPasswordException(String message) {
        super(message);
    }
}
