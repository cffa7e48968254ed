// Stand-in for the PDF library's TIFF directory entry: tag, field type, count and the value bytes,
// big-endian.
package F3;

public class TiffField {
    public int tag;
    public int fieldType;
    public int count;
    public byte[] data;
    // The offset of the value when it is longer than 4 bytes.
    public int offset;

    // One value: sel 4 makes a SHORT (type 3), sel 2 a LONG (type 4).
    public TiffField(int tag, int value, int sel) {
        this.tag = tag;
        count = 1;
        if (sel == 4) {
            fieldType = 3;
            data = new byte[]{(byte) (value >> 8), (byte) value};
        } else {
            fieldType = 4;
            data = new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
        }
    }

    // An entry whose value bytes the caller fills in. The flag is unused here (g_2 passes false).
    public TiffField(int tag, int type, int count, boolean unused) {
        this.tag = tag;
        fieldType = type;
        this.count = count;
    }

    // One RATIONAL (type 5): numerator and denominator, 4 bytes each.
    public TiffField(int[] rational, int tag) {
        this.tag = tag;
        fieldType = 5;
        count = 1;
        int n = rational[0], m = rational[1];
        data = new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n,
                (byte) (m >> 24), (byte) (m >> 16), (byte) (m >> 8), (byte) m};
    }
}
