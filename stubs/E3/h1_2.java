// Stand-in for the PDF library's indirect object: object c under number d and generation e, and
// whether it may go into an object stream (b).
package E3;

import java.io.ByteArrayOutputStream;

public class h1_2 {
    final int d, e;
    final L0_2 c;
    final boolean b;

    h1_2(int number, int generation, L0_2 object, boolean packable) {
        this.d = number;
        this.e = generation;
        this.c = object;
        this.b = packable;
    }

    // The reference to the object.
    public E0 a() {
        return new E0(d, e);
    }

    void p(ByteArrayOutputStream out) {
        L0_2.s(out, d + " " + e + " obj\n");
        c.p(out);
        L0_2.s(out, "\nendobj\n");
    }
}
