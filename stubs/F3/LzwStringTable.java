// Stand-in for the PDF library's LZW string table: each code is a prefix code plus one byte,
// found through a hash table of 9973 slots.
package F3;

import java.util.Arrays;

public class LzwStringTable {
    // Last byte of each code's string.
    public byte[] lastBytes;

    // Prefix code of each code's string (-1 for the roots).
    public short[] prefixes;

    // Hash table of codes; -1 marks an empty slot.
    public short[] hashTable;

    // Next free code.
    public int nextCode;

    // Length of each code's string.
    public int[] lengths;

    // Starts over with 2^rootBits one-byte strings, then the clear and end codes.
    public void clearTable(int rootBits) {
        int roots = 1 << rootBits;
        for (int i = 0; i < roots; i++) {
            lastBytes[i] = (byte) i;
            prefixes[i] = -1;
            lengths[i] = 1;
        }
        Arrays.fill(hashTable, (short) -1);
        nextCode = roots + 2;
    }

    // Adds the string prefix + b and returns its code. The slot is found as g_2's lookup finds it.
    public int addCharString(short prefix, byte b) {
        // No full-table check here; the library's returns 0xFFFF once its 4096 codes are taken.
        int code = nextCode++;
        this.lastBytes[code] = b;
        this.prefixes[code] = prefix;
        lengths[code] = lengths[prefix] + 1;
        int index = (((short) (b << 8) ^ prefix) & 0xffff) % 9973;
        while (hashTable[index] != -1) {
            index = (index + 2039) % 9973;
        }
        hashTable[index] = (short) code;
        return code;
    }
}
