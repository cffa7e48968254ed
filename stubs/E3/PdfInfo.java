// Stand-in for the PDF library's document information dictionary.
package E3;

public class PdfInfo extends PdfDictionary {
}
