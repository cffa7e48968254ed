// Stand-in for the PDF library's position on the page (x a, y b).
package E3;

public class PagePosition {
    public float a, b;
}
