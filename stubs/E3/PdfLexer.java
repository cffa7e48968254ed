// Stand-in for the PDF library's lexer (the reader's lexer): reads PDF objects from the bytes
// of its file, from its position.
package E3;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class PdfLexer {
    public final SourceFile file;
    // The reader that references resolve through.
    PdfReader reader;
    int position;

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
    private void skipSpace() {
        for (int c; (c = ch(position)) >= 0; position++) {
            if (c == '%') {
                while (ch(position + 1) >= 0 && ch(position + 1) != '\n' && ch(position + 1) != '\r') {
                    position++;
                }
            } else if (!space(c)) {
                return;
            }
        }
    }

    // The next keyword or number, empty at a delimiter or the end.
    String nextToken() {
        skipSpace();
        int start = position;
        while (regular(ch(position))) {
            position++;
        }
        return new String(file.bytes, start, position - start, StandardCharsets.ISO_8859_1);
    }

    int nextInt() throws IOException {
        String token = nextToken();
        try {
            return Integer.parseInt(token);
        } catch (NumberFormatException e) {
            throw new IOException("a number was expected at " + position + ", not " + token);
        }
    }

    // The position of text, searching from the given position forward (step 1) or back (-1).
    int indexOf(String text, int from, int step) {
        byte[] wanted = text.getBytes(StandardCharsets.ISO_8859_1);
        for (int at = from; at >= 0 && at + wanted.length <= file.bytes.length; at += step) {
            if (Arrays.equals(file.bytes, at, at + wanted.length, wanted, 0, wanted.length)) {
                return at;
            }
        }
        return -1;
    }

    // The object "n g obj ... endobj" at the given offset.
    PdfObject readObjectAt(int offset) throws IOException {
        position = offset;
        nextInt();
        nextInt();
        if (!nextToken().equals("obj")) {
            throw new IOException("no object at " + offset);
        }
        return readObject();
    }

    // Reads one object; the keyword null gives null.
    PdfObject readObject() throws IOException {
        skipSpace();
        int c = ch(position);
        if (c == '/') {
            StringBuilder name = new StringBuilder();
            for (position++; regular(ch(position)); position++) {
                if (ch(position) == '#' && position + 2 < file.bytes.length) {
                    name.append((char) Integer.parseInt(new String(file.bytes, position + 1, 2, StandardCharsets.ISO_8859_1), 16));
                    position += 2;
                } else {
                    name.append((char) ch(position));
                }
            }
            return new PdfName(name.toString());
        }
        if (c == '[') {
            PdfArray array = new PdfArray();
            for (position++, skipSpace(); ch(position) != ']'; skipSpace()) {
                if (ch(position) < 0) {
                    throw new IOException("unterminated array");
                }
                array.add(readObject());
            }
            position++;
            return array;
        }
        if (c == '<' && ch(position + 1) == '<') {
            PdfDictionary dictionary = new PdfDictionary();
            for (position += 2, skipSpace(); ch(position) != '>'; skipSpace()) {
                PdfObject key = readObject();
                if (!(key instanceof PdfName)) {
                    throw new IOException("a name was expected at " + position);
                }
                dictionary.put((PdfName) key, readObject());
            }
            position += 2;
            int end = position;
            if (nextToken().equals("stream")) {
                return readStream(dictionary);
            }
            position = end;
            return dictionary;
        }
        if (c == '<') {
            // A hex string is decoded as the ASCIIHexDecode filter decodes, up to its >.
            int start = ++position;
            while (ch(position) != '>' && ch(position) >= 0) {
                position++;
            }
            byte[] hex = Arrays.copyOfRange(file.bytes, start, position++);
            return new PdfString(new String(FilterHandlers.asciiHexDecode(hex), StandardCharsets.ISO_8859_1));
        }
        if (c == '(') {
            return new PdfString(readLiteralString());
        }
        String token = nextToken();
        switch (token) {
            case "true":
                return PdfBoolean.TRUE;
            case "false":
                return PdfBoolean.FALSE;
            case "null":
                // Java null here, where the library's reader gives its PdfNull object; an array
                // read here holds a Java null in that place.
                return null;
            case "":
                throw new IOException("unexpected " + (c < 0 ? "end of file" : "character " + (char) c) + " at " + position);
        }
        try {
            double number = Double.parseDouble(token);
            // An integer followed by another and R is a reference.
            int after = position;
            if (token.matches("\\d+")) {
                String generation = nextToken();
                if (generation.matches("\\d+") && nextToken().equals("R")) {
                    return new FileReference(this.reader, Integer.parseInt(token), Integer.parseInt(generation));
                }
            }
            position = after;
            return new PdfNumber(number);
        } catch (NumberFormatException e) {
            throw new IOException("unexpected " + token + " at " + position);
        }
    }

    // A literal string, its escapes decoded; position is at the opening parenthesis.
    private String readLiteralString() throws IOException {
        StringBuilder text = new StringBuilder();
        int depth = 0;
        for (position++; ; position++) {
            int c = ch(position);
            if (c < 0) {
                throw new IOException("unterminated string");
            }
            if (c == ')' && depth-- == 0) {
                position++;
                return text.toString();
            }
            if (c == '(') {
                depth++;
            }
            if (c != '\\') {
                text.append((char) c);
                continue;
            }
            c = ch(++position);
            int at = "nrtbf".indexOf(c);
            if (at >= 0) {
                text.append("\n\r\t\b\f".charAt(at));
            } else if (c >= '0' && c <= '7') {
                int code = 0;
                for (int k = 0; k < 3 && ch(position) >= '0' && ch(position) <= '7'; k++) {
                    code = code * 8 + ch(position++) - '0';
                }
                position--;
                text.append((char) (code & 0xFF));
            } else if (c == '\r' || c == '\n') {
                // A backslash before a line end continues the line.
                if (c == '\r' && ch(position + 1) == '\n') {
                    position++;
                }
            } else {
                text.append((char) c);
            }
        }
    }

    // The stream after the given dictionary; position is just after the keyword stream. The bytes
    // run for /Length when endstream follows there, else up to endstream.
    private FileStream readStream(PdfDictionary dictionary) throws IOException {
        if (ch(position) == '\r') {
            position++;
        }
        if (ch(position) == '\n') {
            position++;
        }
        FileStream stream = new FileStream();
        stream.hashMap = dictionary.hashMap;
        stream.offset = position;
        PdfObject length = dictionary.get(PdfName.LENGTH);
        int end = length instanceof PdfNumber ? position + (int) ((PdfNumber) length).value : -1;
        int after = end;
        while (ch(after) >= 0 && space(ch(after))) {
            after++;
        }
        if (end < position || indexOf("endstream", after, 1) != after) {
            end = indexOf("endstream", position, 1);
            if (end < 0) {
                throw new IOException("unterminated stream at " + position);
            }
            after = end;
            if (end > position && ch(end - 1) == '\n') {
                end--;
            }
            if (end > position && ch(end - 1) == '\r') {
                end--;
            }
        }
        stream.length = end - position;
        stream.bytes = Arrays.copyOfRange(file.bytes, position, end);
        position = after + "endstream".length();
        return stream;
    }
}
