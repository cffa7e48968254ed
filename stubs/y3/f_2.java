// Stand-in for the PDF library's document exception.
package y3;

public class f_2 extends Exception {
    public f_2(String message) {
        super(message);
    }
}
