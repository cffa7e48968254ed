// Stand-in for the PDF library's LZW string table: each code is a prefix code plus one byte,
// found through a hash table of 9973 slots.
package F3;

import java.util.Arrays;

public class LzwStringTable {
    // Last byte of each code's string.
    public byte[] a;

    // Prefix code of each code's string (-1 for the roots).
    public short[] b;

    // Hash table of codes; -1 marks an empty slot.
    public short[] c;

    // Next free code.
    public int d;

    // Length of each code's string.
    public int[] e;

    // Starts over with 2^rootBits one-byte strings, then the clear and end codes.
    public void b(int rootBits) {
        int roots = 1 << rootBits;
        for (int i = 0; i < roots; i++) {
            a[i] = (byte) i;
            b[i] = -1;
            e[i] = 1;
        }
        Arrays.fill(c, (short) -1);
        d = roots + 2;
    }

    // Adds the string prefix + b and returns its code. The slot is found as g_2's lookup finds it.
    public int a(short prefix, byte b) {
        int code = d++;
        this.a[code] = b;
        this.b[code] = prefix;
        e[code] = e[prefix] + 1;
        int index = (((short) (b << 8) ^ prefix) & 0xffff) % 9973;
        while (c[index] != -1) {
            index = (index + 2039) % 9973;
        }
        c[index] = (short) code;
        return code;
    }
}
