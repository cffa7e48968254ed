// Stand-in for the PDF library's reference read from a file, resolved through its reader.
package E3;

public class FileReference extends PdfIndirectReference {
    public final PdfReader reader;

    public FileReference(PdfReader reader, int number, int generation) {
        super(number, generation);
        this.reader = reader;
    }
}
