// Stand-in for the PDF library's boolean object; the reader hands out these two instances.
package E3;

import java.io.ByteArrayOutputStream;

public class e0_2 extends L0_2 {
    public static final e0_2 e0 = new e0_2(true), f0 = new e0_2(false);

    private final boolean value;

    private e0_2(boolean value) {
        this.value = value;
    }

    @Override
    public void p(ByteArrayOutputStream out) {
        s(out, String.valueOf(value));
    }
}
