// Stand-in for the PDF library's string object. value holds the bytes, one character each.
package E3;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class PdfString extends PdfObject {
    public String value;

    public PdfString(String text) {
        this.value = text;
    }

    // Keeps the text in the given encoding; "UnicodeBig" gives UTF-16BE after a byte order mark.
    public PdfString(String text, String encoding) {
        this.value = new String(text.getBytes(Charset.forName(encoding)), StandardCharsets.ISO_8859_1);
    }

    @Override
    public boolean isString() {
        return true;
    }

    // The text: UTF-16 when the bytes start with its byte order mark, else one byte a character.
    public String toUnicodeString() {
        return value.startsWith("\u00FE\u00FF") ? new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_16) : value;
    }

    // Printable text is written as a literal string, anything else in hex.
    @Override
    public void toPdf(ByteArrayOutputStream out) {
        // Non-printable text goes out in hex here; the library's writes literal strings with
        // escapes unless hex writing is set.
        if (value.chars().allMatch(c -> c >= ' ' && c <= '~')) {
            writeText(out, "(" + value.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ")");
        } else {
            out.write('<');
            for (char c : value.toCharArray()) {
                writeText(out, String.format("%02X", c & 0xFF));
            }
            out.write('>');
        }
    }
}
