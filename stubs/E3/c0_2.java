// Stand-in for the PDF library's array object.
package E3;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class c0_2 extends L0_2 {
    public ArrayList Z = new ArrayList();

    // Element i past any reference.
    public L0_2 A(int i) {
        return V0_2.i(B(i));
    }

    // Element i as a number.
    public J0_2 y(int i) {
        return (J0_2) A(i);
    }

    // Element i as it is stored.
    public L0_2 B(int i) {
        return (L0_2) Z.get(i);
    }

    // Element i as a dictionary, or null.
    public m0_2 w(int i) {
        L0_2 value = A(i);
        return value instanceof m0_2 ? (m0_2) value : null;
    }

    public void u(L0_2 value) {
        Z.add(value);
    }

    @Override
    public void p(ByteArrayOutputStream out) {
        out.write('[');
        for (Object value : Z) {
            if (value == null) {
                s(out, "null");
            } else {
                ((L0_2) value).p(out);
            }
            out.write(' ');
        }
        out.write(']');
    }
}
