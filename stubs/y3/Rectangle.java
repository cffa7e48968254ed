// Stand-in for the PDF library's rectangle: lower left (llx, lly), upper right (urx, ury).
package y3;

public class Rectangle {
    public final float llx, lly, urx, ury;

    public Rectangle(float a, float b, float c, float d) {
        this.llx = a;
        this.lly = b;
        this.urx = c;
        this.ury = d;
    }
}
