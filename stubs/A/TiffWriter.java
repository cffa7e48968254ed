// Stand-in for the PDF library's TIFF writer: the directory entries by tag, and big-endian
// number writing.
package A;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.TreeMap;

public class TiffWriter {
    // Directory entries (F3.g_2) by tag, in ascending tag order.
    public Map<Integer, F3.TiffField> fields = new TreeMap<>();

    // g_2 passes (6, false); neither is needed here.
    public TiffWriter(int kind, boolean flag) {
    }

    // Adds the entry, replacing any with the same tag.
    public void addField(F3.TiffField entry) {
        fields.put(entry.tag, entry);
    }

    // Writes n as 4 bytes, high byte first.
    public static void writeInt(int n, OutputStream out) throws IOException {
        out.write(n >> 24);
        out.write(n >> 16);
        out.write(n >> 8);
        out.write(n);
    }

    // Writes n as 2 bytes, high byte first.
    public static void writeShort(int n, OutputStream out) throws IOException {
        out.write(n >> 8);
        out.write(n);
    }
}
