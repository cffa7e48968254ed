// Stand-in for the PDF library's string object. Z holds the bytes, one character each.
package E3;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class PdfString extends PdfObject {
    public String Z;

    public PdfString(String text) {
        this.Z = text;
    }

    // Keeps the text in the given encoding; "UnicodeBig" gives UTF-16BE after a byte order mark.
    public PdfString(String text, String encoding) {
        this.Z = new String(text.getBytes(Charset.forName(encoding)), StandardCharsets.ISO_8859_1);
    }

    @Override
    public boolean r() {
        return true;
    }

    // The text: UTF-16 when the bytes start with its byte order mark, else one byte a character.
    public String u() {
        return Z.startsWith("\u00FE\u00FF") ? new String(Z.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_16) : Z;
    }

    // Printable text is written as a literal string, anything else in hex.
    @Override
    public void p(ByteArrayOutputStream out) {
        if (Z.chars().allMatch(c -> c >= ' ' && c <= '~')) {
            s(out, "(" + Z.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ")");
        } else {
            out.write('<');
            for (char c : Z.toCharArray()) {
                s(out, String.format("%02X", c & 0xFF));
            }
            out.write('>');
        }
    }
}
