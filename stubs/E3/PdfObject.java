// Stand-in for the PDF library's object model: the base of every PDF object. Each object writes
// itself in PDF syntax.
package E3;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public abstract class PdfObject {
    // Is a stream.
    public boolean q() {
        return false;
    }

    // Is a dictionary (streams are dictionaries too).
    public boolean m() {
        return false;
    }

    // Is an indirect reference.
    public boolean n() {
        return false;
    }

    // Is a string.
    public boolean r() {
        return false;
    }

    // Writes the object in PDF syntax.
    public abstract void p(ByteArrayOutputStream out);

    // Writes text whose characters are all bytes (0 to 255).
    static void s(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}
