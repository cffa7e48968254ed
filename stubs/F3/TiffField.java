// Stand-in for the PDF library's TIFF directory entry: tag, field type, count and the value bytes,
// big-endian.
package F3;

public class TiffField {
    public int a; // tag
    public int b; // field type
    public int c; // count
    public byte[] d; // value bytes
    public int e; // offset of the value when it is longer than 4 bytes

    // One value: sel 4 makes a SHORT (type 3), sel 2 a LONG (type 4).
    public TiffField(int tag, int value, int sel) {
        a = tag;
        c = 1;
        if (sel == 4) {
            b = 3;
            d = new byte[]{(byte) (value >> 8), (byte) value};
        } else {
            b = 4;
            d = new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
        }
    }

    // An entry whose value bytes the caller fills in. The flag is unused here (g_2 passes false).
    public TiffField(int tag, int type, int count, boolean unused) {
        a = tag;
        b = type;
        c = count;
    }

    // One RATIONAL (type 5): numerator and denominator, 4 bytes each.
    public TiffField(int[] rational, int tag) {
        a = tag;
        b = 5;
        c = 1;
        int n = rational[0], m = rational[1];
        d = new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n,
                (byte) (m >> 24), (byte) (m >> 16), (byte) (m >> 8), (byte) m};
    }
}
