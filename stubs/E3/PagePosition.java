// Stand-in for the PDF library's position on the page.
package E3;

public class PagePosition {
    public float x, y;
}
