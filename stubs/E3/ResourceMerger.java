// Stand-in for the PDF library's resource merging: entries of a template's resources that the
// form's default resources lack are copied into them, one level of subdictionaries deep.
package E3;

import java.util.Map;

public class ResourceMerger {
    public static void mergeResources(PdfDictionary resources, PdfObject added, PdfWriter writer) {
        if (!(PdfReader.getPdfObject(added) instanceof PdfDictionary)) {
            return;
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) ((PdfDictionary) PdfReader.getPdfObject(added)).hashMap.entrySet()) {
            PdfName key = (PdfName) entry.getKey();
            PdfObject value = PdfReader.getPdfObject((PdfObject) entry.getValue());
            PdfDictionary existing = resources.getAsDict(key);
            if (existing != null && value instanceof PdfDictionary) {
                for (Object name : ((PdfDictionary) value).hashMap.keySet()) {
                    if (existing.get((PdfName) name) == null) {
                        existing.put((PdfName) name, ((PdfDictionary) value).get((PdfName) name));
                    }
                }
            } else if (resources.get(key) == null) {
                resources.put(key, (PdfObject) entry.getValue());
            }
        }
    }
}
