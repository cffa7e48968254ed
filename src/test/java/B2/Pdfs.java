/*
 * write lays the objects out in order, noting in where each one's type, place and index as it
 * goes, and builds the table from that record afterwards, so each offset is the builder's length
 * when its object began. Every character stands for one byte, since the text is written as
 * ISO-8859-1.
 */
package B2;

import E3.PdfReader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

// Writes small PDF files for the tests: objects 1 to n (text, one byte a character) with a
// classic cross-reference table, or, packed, with the objects other than streams in an object
// stream and a cross-reference stream. Reads them back with the project's reader.
final class Pdfs {
    static File write(boolean packed, String trailer, String... objects) throws IOException {
        int n = objects.length;
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), offsets = new StringBuilder(), inner = new StringBuilder();
        // Number -> {type, offset or object stream, index}.
        int[][] where = new int[n + 3][];
        int count = 0;
        for (int i = 1; i <= n; i++) {
            // Any object whose text contains "stream" stays at top level, as PDF does not allow
            // streams inside an object stream.
            if (packed && !objects[i - 1].contains("stream")) {
                where[i] = new int[]{2, n + 1, count++};
                // Offsets count from the start of the inner data, which begins /First bytes in,
                // right after these number pairs.
                offsets.append(i).append(' ').append(inner.length()).append(' ');
                inner.append(objects[i - 1]).append('\n');
            } else {
                where[i] = new int[]{1, pdf.length(), 0};
                pdf.append(i).append(" 0 obj\n").append(objects[i - 1]).append("\nendobj\n");
            }
        }
        int start;
        if (packed) {
            where[n + 1] = new int[]{1, pdf.length(), 0};
            pdf.append(n + 1).append(" 0 obj\n<< /Type /ObjStm /N ").append(count).append(" /First ").append(offsets.length())
                    .append(" /Length ").append(offsets.length() + inner.length()).append(" >>\nstream\n").append(offsets).append(inner)
                    .append("\nendstream\nendobj\n");
            start = pdf.length();
            where[n + 2] = new int[]{1, start, 0};
            StringBuilder table = new StringBuilder();
            for (int[] entry : where) {
                // Row 0 is never set, so it is written as type 0 with zero fields.
                int[] e = entry == null ? new int[3] : entry;
                // Seven bytes a row, per /W [1 4 2]: the type, the offset or object stream number
                // high byte first, then the index or generation high byte first.
                table.append((char) e[0]).append((char) (e[1] >>> 24)).append((char) (e[1] >> 16 & 0xFF))
                        .append((char) (e[1] >> 8 & 0xFF)).append((char) (e[1] & 0xFF)).append((char) (e[2] >> 8)).append((char) (e[2] & 0xFF));
            }
            pdf.append(n + 2).append(" 0 obj\n<< /Type /XRef /Size ").append(n + 3).append(" /W [1 4 2] ").append(trailer)
                    .append(" /Length ").append(table.length()).append(" >>\nstream\n").append(table).append("\nendstream\nendobj\n");
        } else {
            start = pdf.length();
            // Subsection 0 to n, whose first entry is the free head with generation 65535.
            pdf.append("xref\n0 ").append(n + 1).append("\n0000000000 65535 f \n");
            for (int i = 1; i <= n; i++) {
                // Each entry is 20 bytes: 10-digit offset, space, 5-digit generation, space, n,
                // space and newline.
                pdf.append(String.format("%010d 00000 n \n", where[i][1]));
            }
            pdf.append("trailer\n<< /Size ").append(n + 1).append(' ').append(trailer).append(" >>\n");
        }
        pdf.append("startxref\n").append(start).append("\n%%EOF\n");
        File file = temp("test");
        Files.write(file.toPath(), pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
        return file;
    }

    // A temporary file that goes when the tests end.
    static File temp(String prefix) throws IOException {
        File file = File.createTempFile(prefix, ".pdf");
        file.deleteOnExit();
        return file;
    }

    static String stream(String dictionary, byte[] data) {
        return "<< " + dictionary + " /Length " + data.length + " >>\nstream\n" + new String(data, StandardCharsets.ISO_8859_1) + "\nendstream";
    }

    static PdfReader read(File file) throws IOException {
        PdfReader reader = new PdfReader();
        // The lexer must be set before readPdf, which reads through it.
        reader.lexer = PdfReader.openLexer(new D2.ByteSourceFactory(5).createSource(file.getPath()));
        reader.readPdf();
        return reader;
    }
}
