// Stand-in for the PDF library's page sizes: A4 is the default.
package y3;

public class PageSize {
    public static final Rectangle A4 = new Rectangle(0, 0, 595, 842);
}
