// Stand-in for the PDF library's stream read from a file: X holds the bytes as the file has
// them, found at offset l0 with length m0; l0 is -1 once X holds new bytes.
package E3;

public class FileStream extends PdfStream {
    public long l0;
    public int m0;
}
