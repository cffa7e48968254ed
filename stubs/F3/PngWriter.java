// Stand-in for the PDF library's PNG writer: the signature, chunk types and the chunk layout.
package F3;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public class PngWriter {
    public static final byte[] b = {(byte) 137, 'P', 'N', 'G', '\r', '\n', 26, '\n'};
    public static final byte[] c = "IHDR".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] d = "PLTE".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] e = "IDAT".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] f = "IEND".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] g = "iCCP".getBytes(StandardCharsets.US_ASCII);

    // The PNG file being written.
    public OutputStream a;

    // Writes n as 4 bytes, high byte first.
    public static void a(int n, OutputStream out) throws IOException {
        A.TiffWriter.x(n, out);
    }

    // Writes one chunk: data length, type, data, and the CRC-32 of type and data.
    public void c(byte[] type, byte[] data) throws IOException {
        a(data.length, a);
        a.write(type);
        a.write(data);
        CRC32 crc = new CRC32();
        crc.update(type);
        crc.update(data);
        a((int) crc.getValue(), a);
    }
}
