// Stand-in for the PDF library's pass-through filter: decoding stops at it, and it records the
// filter it stopped at.
package N3;

import E3.E_2;
import E3.H0_2;
import E3.L0_2;

import java.io.IOException;

public class b_2 extends E_2 {
    // The filter at which decoding stopped, or null.
    public H0_2 a;

    @Override
    public byte[] a(H0_2 filter, byte[] data, L0_2 parms) throws IOException {
        this.a = filter;
        return data;
    }
}
