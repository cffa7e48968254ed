// Stand-in for the PDF library's object model: the base of every PDF object. Each object writes
// itself in PDF syntax.
package E3;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public abstract class PdfObject {
    // Is a stream.
    public boolean isStream() {
        return false;
    }

    // Is a dictionary (streams are dictionaries too).
    public boolean isDictionary() {
        return false;
    }

    // Is an indirect reference.
    public boolean isIndirect() {
        return false;
    }

    // Is a string.
    public boolean isString() {
        return false;
    }

    // Writes the object in PDF syntax.
    public abstract void toPdf(ByteArrayOutputStream out);

    // Writes text whose characters are all bytes (0 to 255).
    static void writeText(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}
