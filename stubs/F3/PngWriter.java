// Stand-in for the PDF library's PNG writer: the signature, chunk types and the chunk layout.
package F3;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public class PngWriter {
    public static final byte[] SIGNATURE = {(byte) 137, 'P', 'N', 'G', '\r', '\n', 26, '\n'};
    public static final byte[] IHDR = "IHDR".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] PLTE = "PLTE".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] IDAT = "IDAT".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] IEND = "IEND".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] ICCP = "iCCP".getBytes(StandardCharsets.US_ASCII);

    // The PNG file being written.
    public OutputStream out;

    // Writes n as 4 bytes, high byte first.
    public static void writeInt(int n, OutputStream out) throws IOException {
        A.TiffWriter.writeInt(n, out);
    }

    // Writes one chunk: data length, type, data, and the CRC-32 of type and data.
    public void writeChunk(byte[] type, byte[] data) throws IOException {
        writeInt(data.length, out);
        out.write(type);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(type);
        crc.update(data);
        writeInt((int) crc.getValue(), out);
    }
}
