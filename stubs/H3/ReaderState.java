// Stand-in for the PDF library's reader state: it counts the documents read.
package H3;

public class ReaderState {
    public int a;

    public void a() {
        a++;
    }
}
