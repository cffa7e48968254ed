// Stand-in for the PDF library's document: page size, margins and the state of a document being
// written; a takes meta data into its info dictionary v0.
package E3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;
import java.util.TreeMap;

public class q0_2 {
    public y3.s_2 X;
    public float Y, Z, e0, f0, n0, p0, B0;
    public H0_2 g0;
    public Object h0, r0;
    public y3.a_2 i0;
    public HashMap k0, l0, x0, y0;
    public int o0, t0;
    public Stack q0;
    public ArrayList s0, C0;
    public o0_2 u0;
    public p0_2 v0;
    public TreeMap w0;
    public boolean A0;
    public Z0_2 j0;
    public L3.a_2 z0;

    // Meta data 5 is the producer and 6 the creation date; the info dictionary dates it now.
    public void a(y3.o_2 meta) throws y3.f_2 {
        if (meta.a == 5) {
            v0.C(H0_2.Y3, new b1_2(meta.b));
        } else if (meta.a == 6) {
            v0.C(H0_2.k1, new k0_2());
        }
    }
}
