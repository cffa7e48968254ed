// Stand-in for the PDF library's name trees: one /Names array of sorted (name, value) pairs.
package p2;

import E3.H0_2;
import E3.L0_2;
import E3.V0_2;
import E3.Z0_2;
import E3.b1_2;
import E3.c0_2;
import E3.m0_2;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class p_2 {
    // The tree of the map; values that are not references are written through the writer.
    public static m0_2 b(HashMap names, Z0_2 writer) {
        m0_2 tree = new m0_2();
        c0_2 pairs = Z0_2.p(tree);
        for (Map.Entry entry : (Iterable<Map.Entry>) new TreeMap(names).entrySet()) {
            L0_2 value = (L0_2) entry.getValue();
            pairs.u(new b1_2(entry.getKey().toString()));
            pairs.u(value.n() ? value : writer.e0.a(value).a());
        }
        return tree;
    }

    // Reads the pairs of the tree and its /Kids into the map.
    public static void a(m0_2 tree, HashMap names, Object unused) {
        c0_2 pairs = tree.v(H0_2.y3);
        for (int k = 0; pairs != null && k + 1 < pairs.Z.size(); k += 2) {
            names.put(((b1_2) pairs.A(k)).u(), pairs.B(k + 1));
        }
        c0_2 kids = tree.v(new H0_2("Kids"));
        for (int k = 0; kids != null && k < kids.Z.size(); k++) {
            a((m0_2) V0_2.i(kids.B(k)), names, unused);
        }
    }
}
