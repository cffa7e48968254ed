// Stand-in for the PDF library's stream read from a file: bytes holds them as the file has
// them, found at offset with length; offset is -1 once bytes holds new bytes.
package E3;

public class FileStream extends PdfStream {
    public long offset;
    public int length;
}
