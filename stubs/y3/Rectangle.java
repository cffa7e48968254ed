// Stand-in for the PDF library's rectangle: lower left (a, b), upper right (c, d).
package y3;

public class Rectangle {
    public final float a, b, c, d;

    public Rectangle(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
