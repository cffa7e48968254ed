// Stand-in for the PDF library's page sizes: b is the default, A4.
package y3;

public class PageSize {
    public static final Rectangle b = new Rectangle(0, 0, 595, 842);
}
