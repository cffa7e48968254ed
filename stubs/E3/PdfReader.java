// Stand-in for the PDF library's reader: the whole file in memory, its objects read through the
// cross-reference data (classic tables with /Prev, cross-reference streams and object streams).
package E3;

import C3.ByteSource;
import D.PageRefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeSet;

public class PdfReader {
    // The documents read so far.
    public static final H3.ReaderState STATE = new H3.ReaderState();

    // written: already written once; ownerPasswordUsed: opened with the owner password.
    public boolean encrypted, j, written, ownerPasswordUsed;
    public ArrayList o;
    public int u, x;
    public Object w_3;
    public PdfLexer lexer;
    // The objects by number; 0 and the numbers of dropped objects hold null.
    public ArrayList<PdfObject> objects;
    public PageRefs pageRefs;
    // The catalog and the trailer.
    public PdfDictionary catalog, trailer;
    // The version character of the header, or of the catalog's /Version when that is higher.
    public char pdfVersion;

    public static PdfLexer openLexer(ByteSource source) throws IOException {
        if (source.bytes == null) {
            throw new IOException("the source is closed");
        }
        return new PdfLexer(new SourceFile(source.bytes));
    }

    public void readPdf() throws IOException {
        lexer.reader = this;
        int header = lexer.indexOf("%PDF-1.", 0, 1);
        pdfVersion = header >= 0 ? (char) lexer.file.bytes[header + 7] : '4';
        int startxref = lexer.indexOf("startxref", lexer.file.bytes.length - 9, -1);
        if (startxref < 0) {
            // A file without startxref fails here; the library's reader then rebuilds the
            // cross-reference data by scanning the file for objects.
            throw new IOException("startxref not found");
        }
        lexer.position = startxref + 9;
        // Number -> {type, offset or object stream, generation or index}; the newest entry wins.
        HashMap<Integer, int[]> entries = new HashMap<>();
        HashSet<Integer> seen = new HashSet<>();
        for (int offset = lexer.nextInt(); offset >= 0 && seen.add(offset); ) {
            PdfDictionary section;
            lexer.position = offset;
            if (lexer.nextToken().equals("xref")) {
                for (String start; !(start = lexer.nextToken()).equals("trailer"); ) {
                    int first = Integer.parseInt(start), count = lexer.nextInt();
                    for (int e = 0; e < count; e++) {
                        int at = lexer.nextInt(), generation = lexer.nextInt();
                        if (lexer.nextToken().equals("n")) {
                            entries.putIfAbsent(first + e, new int[]{1, at, generation});
                        }
                    }
                }
                section = (PdfDictionary) lexer.readObject();
                PdfNumber stream = section.getAsNumber(new PdfName("XRefStm"));
                if (stream != null) {
                    readXrefStream((FileStream) lexer.readObjectAt((int) stream.value), entries);
                }
            } else {
                section = (FileStream) lexer.readObjectAt(offset);
                readXrefStream((FileStream) section, entries);
            }
            if (trailer == null) {
                trailer = section;
            }
            PdfNumber previous = section.getAsNumber(new PdfName("Prev"));
            offset = previous == null ? -1 : (int) previous.value;
        }
        PdfNumber size = trailer.getAsNumber(new PdfName("Size"));
        int count = Math.max(size == null ? 0 : (int) size.value, entries.isEmpty() ? 1 : Collections.max(entries.keySet()) + 1);
        objects = new ArrayList<>(Collections.nCopies(count, null));
        TreeSet<Integer> objectStreams = new TreeSet<>();
        for (Map.Entry<Integer, int[]> entry : entries.entrySet()) {
            if (entry.getValue()[0] == 1) {
                objects.set(entry.getKey(), lexer.readObjectAt(entry.getValue()[1]));
            } else {
                objectStreams.add(entry.getValue()[1]);
            }
        }
        for (int number : objectStreams) {
            readObjectStream(number, entries);
        }
        // Object and cross-reference streams are the file's layout, not its content.
        for (int number = 0; number < objects.size(); number++) {
            PdfObject type = objects.get(number) instanceof FileStream ? ((FileStream) objects.get(number)).get(PdfName.TYPE) : null;
            if (new PdfName("ObjStm").equals(type) || new PdfName("XRef").equals(type)) {
                objects.set(number, null);
            }
        }
        catalog = trailer.getAsDict(new PdfName("Root"));
        if (catalog == null) {
            throw new IOException("the trailer has no catalog");
        }
        PdfObject version = catalog.getDirectObject(PdfName.VERSION);
        if (version instanceof PdfName && version.toString().matches("/1\\.\\d") && version.toString().charAt(3) > pdfVersion) {
            pdfVersion = version.toString().charAt(3);
        }
        encrypted = trailer.get(new PdfName("Encrypt")) != null;
        pageRefs = new PageRefs(this);
    }

    // Reads the entries of a cross-reference stream: /W gives the field widths, /Index the
    // number ranges.
    private void readXrefStream(FileStream stream, HashMap<Integer, int[]> entries) throws IOException {
        byte[] data = getStreamBytes(stream);
        PdfArray widths = stream.getAsArray(new PdfName("W"));
        PdfArray index = stream.getAsArray(new PdfName("Index"));
        int[] w = {(int) widths.getAsNumber(0).value, (int) widths.getAsNumber(1).value, (int) widths.getAsNumber(2).value};
        int at = 0;
        for (int range = 0; range < (index == null ? 1 : index.list.size() / 2); range++) {
            int first = index == null ? 0 : (int) index.getAsNumber(2 * range).value;
            int count = index == null ? (int) stream.getAsNumber(new PdfName("Size")).value : (int) index.getAsNumber(2 * range + 1).value;
            for (int e = 0; e < count && at + w[0] + w[1] + w[2] <= data.length; e++) {
                int[] fields = new int[3];
                for (int field = 0; field < 3; field++) {
                    for (int b = 0; b < w[field]; b++) {
                        fields[field] = fields[field] << 8 | data[at++] & 0xFF;
                    }
                }
                if (w[0] == 0) {
                    fields[0] = 1;
                }
                if (fields[0] == 1 || fields[0] == 2) {
                    entries.putIfAbsent(first + e, fields);
                }
            }
        }
    }

    // Reads the objects that the entries place in the given object stream.
    private void readObjectStream(int number, HashMap<Integer, int[]> entries) throws IOException {
        if (!(getPdfObject(number) instanceof FileStream)) {
            return;
        }
        FileStream stream = (FileStream) getPdfObject(number);
        PdfLexer lexer = new PdfLexer(new SourceFile(getStreamBytes(stream)));
        lexer.reader = this;
        int count = (int) stream.getAsNumber(PdfName.N).value;
        int first = (int) stream.getAsNumber(new PdfName("First")).value;
        int[] header = new int[2 * count];
        for (int k = 0; k < header.length; k++) {
            header[k] = lexer.nextInt();
        }
        for (int k = 0; k < count; k++) {
            int[] entry = entries.get(header[2 * k]);
            if (entry != null && entry[0] == 2 && entry[1] == number) {
                lexer.position = first + header[2 * k + 1];
                objects.set(header[2 * k], lexer.readObject());
            }
        }
    }

    // Object number i, or null outside the file's numbers.
    public PdfObject getPdfObject(int i) {
        return objects != null && i > 0 && i < objects.size() ? objects.get(i) : null;
    }

    // Drops every object that nothing reachable from the trailer refers to.
    public void removeUnusedObjects() {
        // Returns nothing here; the library's returns how many objects it dropped.
        BitSet used = new BitSet();
        markUsed(trailer, used);
        for (int number = 0; number < objects.size(); number++) {
            if (!used.get(number)) {
                objects.set(number, null);
            }
        }
    }

    // Marks the objects that the given one refers to, directly or not.
    void markUsed(PdfObject object, BitSet used) {
        if (object instanceof FileReference) {
            int number = ((FileReference) object).number;
            if (used.get(number)) {
                return;
            }
            used.set(number);
            object = getPdfObject(number);
        }
        if (object instanceof PdfDictionary) {
            for (Object value : ((PdfDictionary) object).hashMap.values()) {
                markUsed((PdfObject) value, used);
            }
        } else if (object instanceof PdfArray) {
            for (Object value : ((PdfArray) object).list) {
                markUsed((PdfObject) value, used);
            }
        }
    }

    // The object behind a reference; any other object is itself.
    public static PdfObject getPdfObject(PdfObject object) {
        return object instanceof FileReference ? ((FileReference) object).reader.getPdfObject(((FileReference) object).number) : object;
    }

    /**
     * Releases nothing here; the library's also frees the object it just read when the reader
     * reads partially.
     */
    public static PdfObject getPdfObjectRelease(PdfObject object) {
        return getPdfObject(object);
    }

    /**
     * The parent is ignored here, unlike the library's, which can attach the parent's reference to
     * a direct object.
     */
    public static PdfObject getPdfObject(PdfObject object, PdfDictionary parent) {
        return getPdfObject(object);
    }

    // Drops the object behind the reference, so that it is not written again.
    public static void killIndirect(PdfObject reference) {
        if (reference instanceof FileReference && getPdfObject(reference) != null) {
            ((FileReference) reference).reader.objects.set(((FileReference) reference).number, null);
        }
    }

    // The stream's bytes as they are stored, still filtered.
    public static byte[] getStreamBytesRaw(FileStream stream) {
        return stream.bytes;
    }

    // The stream's bytes with every filter decoded.
    public static byte[] getStreamBytes(FileStream stream) throws IOException {
        return decodeBytes(getStreamBytesRaw(stream), stream, FilterHandlers.DEFAULTS);
    }

    // Decodes the bytes filter by filter with the handlers given for the filter names, and stops
    // after a filter whose handler is a PassThroughFilter, which records that filter.
    public static byte[] decodeBytes(byte[] data, FileStream stream, HashMap handlers) throws IOException {
        PdfObject filters = stream.getDirectObject(PdfName.FILTER);
        PdfObject parameters = stream.getDirectObject(new PdfName("DecodeParms"));
        PdfArray list = filters instanceof PdfArray ? (PdfArray) filters : new PdfArray();
        if (filters instanceof PdfName) {
            list.add(filters);
        }
        for (int k = 0; k < list.list.size(); k++) {
            PdfObject filter = list.getDirectObject(k);
            FilterHandlers handler = (FilterHandlers) handlers.get(filter);
            if (handler == null) {
                throw new B3.UnsupportedPdfException(A3.Messages.getComposedMessage("the.filter.1.is.not.supported", filter), null);
            }
            data = handler.decode((PdfName) filter, data, parameters instanceof PdfArray ? ((PdfArray) parameters).getDirectObject(k) : parameters);
            if (handler instanceof N3.PassThroughFilter) {
                return data;
            }
        }
        return data;
    }
}
