// Stand-in for a document setting of the PDF library that nothing here reads.
package y3;

public class DocumentSetting {
}
