// Stand-in for the PDF library's reader state: it counts the documents read.
package H3;

public class ReaderState {
    public int documents;

    public void countDocument() {
        documents++;
    }
}
