// Stand-in for androidx.core's gradient colour stops: colours and their offsets, kept as Object
// as g_2 casts them.
package Z1;

import java.util.ArrayList;

public class ColorStops {
    public final Object Y_3;
    public final Object Z;

    public ColorStops(ArrayList<Integer> colors, ArrayList<Float> offsets) {
        int[] c = new int[colors.size()];
        float[] o = new float[offsets.size()];
        for (int i = 0; i < c.length; i++) {
            c[i] = colors.get(i);
            o[i] = offsets.get(i);
        }
        Y_3 = c;
        Z = o;
    }

    public ColorStops(int start, int center, int end) {
        Y_3 = new int[] {start, center, end};
        Z = new float[] {0f, 0.5f, 1f};
    }

    public ColorStops(int start, int end) {
        Y_3 = new int[] {start, end};
        Z = new float[] {0f, 1f};
    }
}
