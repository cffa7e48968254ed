// Stand-in for the PDF library's lexer (the reader's lexer): reads PDF objects from the bytes
// of its file, from position p.
package E3;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class PdfLexer {
    public final SourceFile file;
    // The reader that references resolve through.
    PdfReader c;
    int p;

    PdfLexer(SourceFile file) {
        this.file = file;
    }

    private int ch(int at) {
        return at >= 0 && at < file.bytes.length ? file.bytes[at] & 0xFF : -1;
    }

    private static boolean space(int c) {
        return c == 0 || c == 9 || c == 10 || c == 12 || c == 13 || c == 32;
    }

    private static boolean regular(int c) {
        return c >= 0 && !space(c) && "()<>[]{}/%".indexOf(c) < 0;
    }

    // Skips white space and comments.
    private void w() {
        for (int c; (c = ch(p)) >= 0; p++) {
            if (c == '%') {
                while (ch(p + 1) >= 0 && ch(p + 1) != '\n' && ch(p + 1) != '\r') {
                    p++;
                }
            } else if (!space(c)) {
                return;
            }
        }
    }

    // The next keyword or number, empty at a delimiter or the end.
    String t() {
        w();
        int start = p;
        while (regular(ch(p))) {
            p++;
        }
        return new String(file.bytes, start, p - start, StandardCharsets.ISO_8859_1);
    }

    int i() throws IOException {
        String token = t();
        try {
            return Integer.parseInt(token);
        } catch (NumberFormatException e) {
            throw new IOException("a number was expected at " + p + ", not " + token);
        }
    }

    // The position of text, searching from the given position forward (step 1) or back (-1).
    int f(String text, int from, int step) {
        byte[] wanted = text.getBytes(StandardCharsets.ISO_8859_1);
        for (int at = from; at >= 0 && at + wanted.length <= file.bytes.length; at += step) {
            if (Arrays.equals(file.bytes, at, at + wanted.length, wanted, 0, wanted.length)) {
                return at;
            }
        }
        return -1;
    }

    // The object "n g obj ... endobj" at the given offset.
    PdfObject g(int offset) throws IOException {
        p = offset;
        i();
        i();
        if (!t().equals("obj")) {
            throw new IOException("no object at " + offset);
        }
        return o();
    }

    // Reads one object; the keyword null gives null.
    PdfObject o() throws IOException {
        w();
        int c = ch(p);
        if (c == '/') {
            StringBuilder name = new StringBuilder();
            for (p++; regular(ch(p)); p++) {
                if (ch(p) == '#' && p + 2 < file.bytes.length) {
                    name.append((char) Integer.parseInt(new String(file.bytes, p + 1, 2, StandardCharsets.ISO_8859_1), 16));
                    p += 2;
                } else {
                    name.append((char) ch(p));
                }
            }
            return new PdfName(name.toString());
        }
        if (c == '[') {
            PdfArray array = new PdfArray();
            for (p++, w(); ch(p) != ']'; w()) {
                if (ch(p) < 0) {
                    throw new IOException("unterminated array");
                }
                array.add(o());
            }
            p++;
            return array;
        }
        if (c == '<' && ch(p + 1) == '<') {
            PdfDictionary dictionary = new PdfDictionary();
            for (p += 2, w(); ch(p) != '>'; w()) {
                PdfObject key = o();
                if (!(key instanceof PdfName)) {
                    throw new IOException("a name was expected at " + p);
                }
                dictionary.put((PdfName) key, o());
            }
            p += 2;
            int end = p;
            if (t().equals("stream")) {
                return s(dictionary);
            }
            p = end;
            return dictionary;
        }
        if (c == '<') {
            StringBuilder hex = new StringBuilder();
            for (p++; ch(p) != '>' && ch(p) >= 0; p++) {
                if (Character.digit(ch(p), 16) >= 0) {
                    hex.append((char) ch(p));
                }
            }
            p++;
            if (hex.length() % 2 == 1) {
                hex.append('0');
            }
            StringBuilder text = new StringBuilder();
            for (int k = 0; k < hex.length(); k += 2) {
                text.append((char) Integer.parseInt(hex.substring(k, k + 2), 16));
            }
            return new PdfString(text.toString());
        }
        if (c == '(') {
            return new PdfString(l());
        }
        String token = t();
        switch (token) {
            case "true":
                return PdfBoolean.TRUE;
            case "false":
                return PdfBoolean.FALSE;
            case "null":
                return null;
            case "":
                throw new IOException("unexpected " + (c < 0 ? "end of file" : "character " + (char) c) + " at " + p);
        }
        try {
            double number = Double.parseDouble(token);
            // An integer followed by another and R is a reference.
            int after = p;
            if (token.matches("\\d+")) {
                String generation = t();
                if (generation.matches("\\d+") && t().equals("R")) {
                    return new FileReference(this.c, Integer.parseInt(token), Integer.parseInt(generation));
                }
            }
            p = after;
            return new PdfNumber(number);
        } catch (NumberFormatException e) {
            throw new IOException("unexpected " + token + " at " + p);
        }
    }

    // A literal string, its escapes decoded; p is at the opening parenthesis.
    private String l() throws IOException {
        StringBuilder text = new StringBuilder();
        int depth = 0;
        for (p++; ; p++) {
            int c = ch(p);
            if (c < 0) {
                throw new IOException("unterminated string");
            }
            if (c == ')' && depth-- == 0) {
                p++;
                return text.toString();
            }
            if (c == '(') {
                depth++;
            }
            if (c != '\\') {
                text.append((char) c);
                continue;
            }
            c = ch(++p);
            int at = "nrtbf".indexOf(c);
            if (at >= 0) {
                text.append("\n\r\t\b\f".charAt(at));
            } else if (c >= '0' && c <= '7') {
                int code = 0;
                for (int k = 0; k < 3 && ch(p) >= '0' && ch(p) <= '7'; k++) {
                    code = code * 8 + ch(p++) - '0';
                }
                p--;
                text.append((char) (code & 0xFF));
            } else if (c == '\r' || c == '\n') {
                // A backslash before a line end continues the line.
                if (c == '\r' && ch(p + 1) == '\n') {
                    p++;
                }
            } else {
                text.append((char) c);
            }
        }
    }

    // The stream after the given dictionary; p is just after the keyword stream. The bytes run
    // for /Length when endstream follows there, else up to endstream.
    private FileStream s(PdfDictionary dictionary) throws IOException {
        if (ch(p) == '\r') {
            p++;
        }
        if (ch(p) == '\n') {
            p++;
        }
        FileStream stream = new FileStream();
        stream.hashMap = dictionary.hashMap;
        stream.offset = p;
        PdfObject length = dictionary.get(PdfName.LENGTH);
        int end = length instanceof PdfNumber ? p + (int) ((PdfNumber) length).value : -1;
        int after = end;
        while (ch(after) >= 0 && space(ch(after))) {
            after++;
        }
        if (end < p || f("endstream", after, 1) != after) {
            end = f("endstream", p, 1);
            if (end < 0) {
                throw new IOException("unterminated stream at " + p);
            }
            after = end;
            if (end > p && ch(end - 1) == '\n') {
                end--;
            }
            if (end > p && ch(end - 1) == '\r') {
                end--;
            }
        }
        stream.length = end - p;
        stream.bytes = Arrays.copyOfRange(file.bytes, p, end);
        p = after + "endstream".length();
        return stream;
    }
}
