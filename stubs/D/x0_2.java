// Stand-in for the PDF library's page list: the leaf pages of /Pages in order.
package D;

import E3.H0_2;
import E3.L0_2;
import E3.V0_2;
import E3.c0_2;
import E3.m0_2;

import java.util.ArrayList;
import java.util.HashSet;

public class x0_2 {
    // The change table (none in this stand-in), its cached index, and whether it was cleared.
    public Object f0;
    public int X;
    public boolean Y;

    private final ArrayList<L0_2> pages = new ArrayList<>();

    public x0_2(V0_2 reader) {
        b(reader.g.u(new H0_2("Pages")), new HashSet<>());
    }

    // A node with /Kids is walked; any other node is a page. A node met twice is skipped.
    private void b(L0_2 node, HashSet<L0_2> seen) {
        L0_2 value = V0_2.i(node);
        if (!(value instanceof m0_2) || !seen.add(value)) {
            return;
        }
        c0_2 kids = ((m0_2) value).v(new H0_2("Kids"));
        if (kids == null) {
            pages.add(node);
        } else {
            for (int i = 0; i < kids.Z.size(); i++) {
                b(kids.B(i), seen);
            }
        }
    }

    public int j() {
        return pages.size();
    }

    public L0_2 a(int k) {
        return pages.get(k - 1);
    }

    // Releases page k. Every page stays in memory here, so there is nothing to release.
    public void g(int k) {
    }
}
