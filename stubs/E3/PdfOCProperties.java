// Stand-in for the PDF library's optional-content properties dictionary.
package E3;

public class PdfOCProperties extends PdfDictionary {
}
