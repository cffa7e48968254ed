// Stand-in for the PDF library's page sizes: b is the default, A4.
package y3;

public class p_2 {
    public static final s_2 b = new s_2(0, 0, 595, 842);
}
