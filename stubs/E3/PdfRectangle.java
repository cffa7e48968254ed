// Stand-in for the PDF library's rectangle object: the array [llx lly urx ury].
package E3;

import y3.Rectangle;

public class PdfRectangle extends PdfArray {
    public PdfRectangle(Rectangle rectangle) {
        for (float value : new float[]{rectangle.llx, rectangle.lly, rectangle.urx, rectangle.ury}) {
            add(new PdfNumber(value));
        }
    }
}
