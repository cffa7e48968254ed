// Stand-in for the PDF library's page list: the leaf pages of /Pages in order.
package D;

import E3.PdfArray;
import E3.PdfDictionary;
import E3.PdfName;
import E3.PdfObject;
import E3.PdfReader;

import java.util.ArrayList;
import java.util.HashSet;

public class PageRefs {
    // The change table (none in this stand-in), its cached index, and whether it was cleared.
    public Object changes;
    public int cachedIndex;
    public boolean cleared;

    private final ArrayList<PdfObject> pages = new ArrayList<>();

    public PageRefs(PdfReader reader) {
        addPages(reader.catalog.get(new PdfName("Pages")), new HashSet<>());
    }

    // A node with /Kids is walked; any other node is a page. A node met twice is skipped.
    private void addPages(PdfObject node, HashSet<PdfObject> seen) {
        PdfObject value = PdfReader.getPdfObject(node);
        if (!(value instanceof PdfDictionary) || !seen.add(value)) {
            return;
        }
        PdfArray kids = ((PdfDictionary) value).getAsArray(new PdfName("Kids"));
        if (kids == null) {
            // Inherited /Resources or /MediaBox stay on parent nodes here; the library's page walk
            // copies them onto each page.
            pages.add(node);
        } else {
            for (int i = 0; i < kids.list.size(); i++) {
                addPages(kids.getPdfObject(i), seen);
            }
        }
    }

    public int size() {
        return pages.size();
    }

    public PdfObject getPage(int k) {
        return pages.get(k - 1);
    }

    // Releases page k. Every page stays in memory here, so there is nothing to release.
    public void releasePage(int k) {
    }
}
