// Stand-in for the PDF library's name trees: one /Names array of sorted (name, value) pairs.
package p2;

import E3.PdfArray;
import E3.PdfDictionary;
import E3.PdfName;
import E3.PdfObject;
import E3.PdfReader;
import E3.PdfString;
import E3.PdfWriter;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class NameTree {
    // The tree of the map; values that are not references are written through the writer.
    public static PdfDictionary b(HashMap names, PdfWriter writer) {
        PdfDictionary tree = new PdfDictionary();
        PdfArray pairs = PdfWriter.p(tree);
        for (Map.Entry entry : (Iterable<Map.Entry>) new TreeMap(names).entrySet()) {
            PdfObject value = (PdfObject) entry.getValue();
            pairs.u(new PdfString(entry.getKey().toString()));
            pairs.u(value.n() ? value : writer.e0.a(value).a());
        }
        return tree;
    }

    // Reads the pairs of the tree and its /Kids into the map.
    public static void a(PdfDictionary tree, HashMap names, Object unused) {
        PdfArray pairs = tree.v(PdfName.NAMES);
        for (int k = 0; pairs != null && k + 1 < pairs.Z.size(); k += 2) {
            names.put(((PdfString) pairs.A(k)).u(), pairs.B(k + 1));
        }
        PdfArray kids = tree.v(new PdfName("Kids"));
        for (int k = 0; kids != null && k < kids.Z.size(); k++) {
            a((PdfDictionary) PdfReader.i(kids.B(k)), names, unused);
        }
    }
}
