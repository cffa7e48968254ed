// Stand-in for the PDF library's file under the reader: its bytes, released on close.
package E3;

public class k1_2 {
    public byte[] a;

    public k1_2(byte[] bytes) {
        this.a = bytes;
    }

    public void close() {
        a = null;
    }
}
