// Stand-in for the PDF library's position on the page (x a, y b).
package E3;

public class o0_2 {
    public float a, b;
}
