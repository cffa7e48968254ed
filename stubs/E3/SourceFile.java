// Stand-in for the PDF library's file under the reader: the byte source it was opened from.
package E3;

public class SourceFile extends C3.ByteSource {
    public SourceFile(byte[] bytes) {
        super(bytes);
    }
}
