// Stand-in for the PDF library's conformance checks of written objects; this writer claims no
// conformance level, so there is nothing to check.
package E3;

public class i1_2 {
    public static void g(Z0_2 writer, int kind, Object object) {
    }
}
