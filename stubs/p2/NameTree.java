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
    public static PdfDictionary writeTree(HashMap names, PdfWriter writer) {
        PdfDictionary tree = new PdfDictionary();
        PdfArray pairs = PdfWriter.getNamesArray(tree);
        for (Map.Entry entry : (Iterable<Map.Entry>) new TreeMap(names).entrySet()) {
            PdfObject value = (PdfObject) entry.getValue();
            pairs.add(new PdfString(entry.getKey().toString()));
            pairs.add(value.isIndirect() ? value : writer.body.add(value).getIndirectReference());
        }
        return tree;
    }

    // Reads the pairs of the tree and its /Kids into the map.
    public static void readTree(PdfDictionary tree, HashMap names, Object unused) {
        PdfArray pairs = tree.getAsArray(PdfName.NAMES);
        for (int k = 0; pairs != null && k + 1 < pairs.list.size(); k += 2) {
            names.put(((PdfString) pairs.getDirectObject(k)).toUnicodeString(), pairs.getPdfObject(k + 1));
        }
        PdfArray kids = tree.getAsArray(new PdfName("Kids"));
        for (int k = 0; kids != null && k < kids.list.size(); k++) {
            readTree((PdfDictionary) PdfReader.getPdfObject(kids.getPdfObject(k)), names, unused);
        }
    }
}
