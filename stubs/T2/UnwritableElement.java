// Stand-in for the PDF library's error for an element the writer has no way to write.
package T2;

import java.util.Iterator;

public class UnwritableElement {
    public static RuntimeException error(Iterator elements) {
        return new IllegalStateException("cannot write " + elements.next());
    }
}
