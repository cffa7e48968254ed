// Stand-in for the PDF library's factory registry: b is the default, holding the factory a.
package D3;

public class a_2 {
    public static final a_2 b = new a_2();

    public final b_2 a = new b_2();
}
