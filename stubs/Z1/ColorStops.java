// Stand-in for androidx.core's gradient colour stops: colours and their offsets.
package Z1;

import java.util.ArrayList;

public class ColorStops {
    public final int[] colors;
    public final float[] offsets;

    public ColorStops(ArrayList<Integer> colors, ArrayList<Float> offsets) {
        int[] c = new int[colors.size()];
        float[] o = new float[offsets.size()];
        for (int i = 0; i < c.length; i++) {
            c[i] = colors.get(i);
            o[i] = offsets.get(i);
        }
        this.colors = c;
        this.offsets = o;
    }

    public ColorStops(int start, int center, int end) {
        colors = new int[] {start, center, end};
        offsets = new float[] {0f, 0.5f, 1f};
    }

    public ColorStops(int start, int end) {
        colors = new int[] {start, end};
        offsets = new float[] {0f, 1f};
    }
}
