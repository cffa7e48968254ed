// Stand-in for the PDF library's meta data element: its kind a and its text b.
package y3;

public class Meta {
    public final int a;
    public final String b;

    public Meta(int kind, String text) {
        this.a = kind;
        this.b = text;
    }
}
