// Stand-in for the PDF library's rectangle object: the array [llx lly urx ury].
package E3;

import y3.s_2;

public class W0_2 extends c0_2 {
    public W0_2(s_2 rectangle) {
        for (float value : new float[]{rectangle.a, rectangle.b, rectangle.c, rectangle.d}) {
            u(new J0_2(value));
        }
    }
}
