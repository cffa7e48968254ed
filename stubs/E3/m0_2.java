// Stand-in for the PDF library's dictionary object. Z maps names to values as they are stored;
// the getters other than u look through references.
package E3;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class m0_2 extends L0_2 {
    public LinkedHashMap Z = new LinkedHashMap();

    public m0_2() {
    }

    // A dictionary of the given /Type.
    public m0_2(H0_2 type) {
        C(H0_2.o5, type);
    }

    @Override
    public boolean m() {
        return true;
    }

    public L0_2 u(H0_2 key) {
        return (L0_2) Z.get(key);
    }

    public L0_2 A(H0_2 key) {
        return V0_2.i(u(key));
    }

    public c0_2 v(H0_2 key) {
        L0_2 value = A(key);
        return value instanceof c0_2 ? (c0_2) value : null;
    }

    public m0_2 x(H0_2 key) {
        L0_2 value = A(key);
        return value instanceof m0_2 ? (m0_2) value : null;
    }

    public L0_2 w(H0_2 key) {
        return A(key);
    }

    public J0_2 z(H0_2 key) {
        L0_2 value = A(key);
        return value instanceof J0_2 ? (J0_2) value : null;
    }

    // A null value removes the key, as PDF treats a null entry as absent.
    public void C(H0_2 key, L0_2 value) {
        if (value == null) {
            Z.remove(key);
        } else {
            Z.put(key, value);
        }
    }

    public void D(H0_2 key) {
        Z.remove(key);
    }

    @Override
    public void p(ByteArrayOutputStream out) {
        s(out, "<<");
        for (Map.Entry entry : (Iterable<Map.Entry>) Z.entrySet()) {
            ((L0_2) entry.getKey()).p(out);
            out.write(' ');
            ((L0_2) entry.getValue()).p(out);
            out.write('\n');
        }
        s(out, ">>");
    }
}
