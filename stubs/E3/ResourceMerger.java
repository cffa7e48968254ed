// Stand-in for the PDF library's resource merging: entries of a template's resources that the
// form's default resources lack are copied into them, one level of subdictionaries deep.
package E3;

import java.util.Map;

public class ResourceMerger {
    public static void E(PdfDictionary resources, PdfObject added, PdfWriter writer) {
        if (!(PdfReader.i(added) instanceof PdfDictionary)) {
            return;
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) ((PdfDictionary) PdfReader.i(added)).Z.entrySet()) {
            PdfName key = (PdfName) entry.getKey();
            PdfObject value = PdfReader.i((PdfObject) entry.getValue());
            PdfDictionary existing = resources.x(key);
            if (existing != null && value instanceof PdfDictionary) {
                for (Object name : ((PdfDictionary) value).Z.keySet()) {
                    if (existing.u((PdfName) name) == null) {
                        existing.C((PdfName) name, ((PdfDictionary) value).u((PdfName) name));
                    }
                }
            } else if (resources.u(key) == null) {
                resources.C(key, (PdfObject) entry.getValue());
            }
        }
    }
}
