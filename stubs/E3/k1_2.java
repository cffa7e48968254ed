// Stand-in for the PDF library's file under the reader: the byte source it was opened from.
package E3;

public class k1_2 extends C3.j_2 {
    public k1_2(byte[] bytes) {
        super(bytes);
    }
}
