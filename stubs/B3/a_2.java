// Stand-in for the PDF library's exception for an encrypted document read without the owner
// password.
package B3;

public class a_2 extends RuntimeException {
    public a_2(String message) {
        super(message);
    }
}
