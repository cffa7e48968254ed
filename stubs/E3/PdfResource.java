// Stand-in for a resource type of the PDF library that this writer never holds.
package E3;

public class PdfResource {
}
