// Stand-in for the PDF library's form XObject stream.
package E3;

public class z0_2 extends a1_2 {
    // /FormType 1 and the identity /Matrix.
    public static final J0_2 k0 = new J0_2(1);
    public static final c0_2 l0 = new c0_2();

    static {
        for (int value : new int[]{1, 0, 0, 1, 0, 0}) {
            l0.u(new J0_2(value));
        }
    }
}
