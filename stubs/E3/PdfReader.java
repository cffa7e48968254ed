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
    public static final H3.ReaderState C = new H3.ReaderState(), y = C;

    // i: encrypted; n: opened with the owner password; k: already written once.
    public boolean i, j, k, n;
    public ArrayList o;
    public int u, x;
    public Object w_3;
    public PdfLexer a;
    // The objects by number; 0 and the numbers of dropped objects hold null.
    public ArrayList<PdfObject> d;
    public PageRefs h;
    // The catalog and the trailer.
    public PdfDictionary g, f;
    // The version character of the header, or of the catalog's /Version when that is higher.
    public char l;

    public static PdfLexer f(ByteSource source) throws IOException {
        if (source.a == null) {
            throw new IOException("the source is closed");
        }
        return new PdfLexer(new SourceFile(source.a));
    }

    public void t() throws IOException {
        a.c = this;
        int header = a.f("%PDF-1.", 0, 1);
        l = header >= 0 ? (char) a.b.a[header + 7] : '4';
        int startxref = a.f("startxref", a.b.a.length - 9, -1);
        if (startxref < 0) {
            throw new IOException("startxref not found");
        }
        a.p = startxref + 9;
        // Number -> {type, offset or object stream, generation or index}; the newest entry wins.
        HashMap<Integer, int[]> entries = new HashMap<>();
        HashSet<Integer> seen = new HashSet<>();
        for (int offset = a.i(); offset >= 0 && seen.add(offset); ) {
            PdfDictionary section;
            a.p = offset;
            if (a.t().equals("xref")) {
                for (String start; !(start = a.t()).equals("trailer"); ) {
                    int first = Integer.parseInt(start), count = a.i();
                    for (int e = 0; e < count; e++) {
                        int at = a.i(), generation = a.i();
                        if (a.t().equals("n")) {
                            entries.putIfAbsent(first + e, new int[]{1, at, generation});
                        }
                    }
                }
                section = (PdfDictionary) a.o();
                PdfNumber stream = section.z(new PdfName("XRefStm"));
                if (stream != null) {
                    e((FileStream) a.g((int) stream.Z), entries);
                }
            } else {
                section = (FileStream) a.g(offset);
                e((FileStream) section, entries);
            }
            if (f == null) {
                f = section;
            }
            PdfNumber previous = section.z(new PdfName("Prev"));
            offset = previous == null ? -1 : (int) previous.Z;
        }
        PdfNumber size = f.z(new PdfName("Size"));
        int count = Math.max(size == null ? 0 : (int) size.Z, entries.isEmpty() ? 1 : Collections.max(entries.keySet()) + 1);
        d = new ArrayList<>(Collections.nCopies(count, null));
        TreeSet<Integer> objectStreams = new TreeSet<>();
        for (Map.Entry<Integer, int[]> entry : entries.entrySet()) {
            if (entry.getValue()[0] == 1) {
                d.set(entry.getKey(), a.g(entry.getValue()[1]));
            } else {
                objectStreams.add(entry.getValue()[1]);
            }
        }
        for (int number : objectStreams) {
            c(number, entries);
        }
        // Object and cross-reference streams are the file's layout, not its content.
        for (int number = 0; number < d.size(); number++) {
            PdfObject type = d.get(number) instanceof FileStream ? ((FileStream) d.get(number)).u(PdfName.TYPE) : null;
            if (new PdfName("ObjStm").equals(type) || new PdfName("XRef").equals(type)) {
                d.set(number, null);
            }
        }
        g = f.x(new PdfName("Root"));
        if (g == null) {
            throw new IOException("the trailer has no catalog");
        }
        PdfObject version = g.A(PdfName.VERSION);
        if (version instanceof PdfName && version.toString().matches("/1\\.\\d") && version.toString().charAt(3) > l) {
            l = version.toString().charAt(3);
        }
        i = f.u(new PdfName("Encrypt")) != null;
        h = new PageRefs(this);
    }

    // Reads the entries of a cross-reference stream: /W gives the field widths, /Index the
    // number ranges.
    private void e(FileStream stream, HashMap<Integer, int[]> entries) throws IOException {
        byte[] data = l(stream);
        PdfArray widths = stream.v(new PdfName("W"));
        PdfArray index = stream.v(new PdfName("Index"));
        int[] w = {(int) widths.y(0).Z, (int) widths.y(1).Z, (int) widths.y(2).Z};
        int at = 0;
        for (int range = 0; range < (index == null ? 1 : index.Z.size() / 2); range++) {
            int first = index == null ? 0 : (int) index.y(2 * range).Z;
            int count = index == null ? (int) stream.z(new PdfName("Size")).Z : (int) index.y(2 * range + 1).Z;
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
    private void c(int number, HashMap<Integer, int[]> entries) throws IOException {
        if (!(h(number) instanceof FileStream)) {
            return;
        }
        FileStream stream = (FileStream) h(number);
        PdfLexer lexer = new PdfLexer(new SourceFile(l(stream)));
        lexer.c = this;
        int count = (int) stream.z(PdfName.N).Z;
        int first = (int) stream.z(new PdfName("First")).Z;
        int[] header = new int[2 * count];
        for (int k = 0; k < header.length; k++) {
            header[k] = lexer.i();
        }
        for (int k = 0; k < count; k++) {
            int[] entry = entries.get(header[2 * k]);
            if (entry != null && entry[0] == 2 && entry[1] == number) {
                lexer.p = first + header[2 * k + 1];
                d.set(header[2 * k], lexer.o());
            }
        }
    }

    // Object number i, or null outside the file's numbers.
    public PdfObject h(int i) {
        return d != null && i > 0 && i < d.size() ? d.get(i) : null;
    }

    // Drops every object that nothing reachable from the trailer refers to.
    public void y() {
        BitSet used = new BitSet();
        c(f, used);
        for (int number = 0; number < d.size(); number++) {
            if (!used.get(number)) {
                d.set(number, null);
            }
        }
    }

    // Marks the objects that the given one refers to, directly or not.
    void c(PdfObject object, BitSet used) {
        if (object instanceof FileReference) {
            int number = ((FileReference) object).Z;
            if (used.get(number)) {
                return;
            }
            used.set(number);
            object = h(number);
        }
        if (object instanceof PdfDictionary) {
            for (Object value : ((PdfDictionary) object).Z.values()) {
                c((PdfObject) value, used);
            }
        } else if (object instanceof PdfArray) {
            for (Object value : ((PdfArray) object).Z) {
                c((PdfObject) value, used);
            }
        }
    }

    // The object behind a reference; any other object is itself.
    public static PdfObject i(PdfObject object) {
        return object instanceof FileReference ? ((FileReference) object).f0.h(((FileReference) object).Z) : object;
    }

    public static PdfObject k(PdfObject object) {
        return i(object);
    }

    public static PdfObject j(PdfObject object, PdfDictionary parent) {
        return i(object);
    }

    // Drops the object behind the reference, so that it is not written again.
    public static void o(PdfObject reference) {
        if (reference instanceof FileReference && ((FileReference) reference).f0.h(((FileReference) reference).Z) != null) {
            ((FileReference) reference).f0.d.set(((FileReference) reference).Z, null);
        }
    }

    // The stream's bytes as they are stored, still filtered.
    public static byte[] m(FileStream stream) {
        return stream.X;
    }

    // The stream's bytes with every filter decoded.
    public static byte[] l(FileStream stream) throws IOException {
        return b(m(stream), stream, FilterHandlers.a);
    }

    // Decodes the bytes filter by filter with the handlers given for the filter names, and stops
    // after a filter whose handler is a PassThroughFilter, which records that filter.
    public static byte[] b(byte[] data, FileStream stream, HashMap handlers) throws IOException {
        PdfObject filters = stream.A(PdfName.FILTER);
        PdfObject parameters = stream.A(new PdfName("DecodeParms"));
        PdfArray list = filters instanceof PdfArray ? (PdfArray) filters : new PdfArray();
        if (filters instanceof PdfName) {
            list.u(filters);
        }
        for (int k = 0; k < list.Z.size(); k++) {
            PdfObject filter = list.A(k);
            FilterHandlers handler = (FilterHandlers) handlers.get(filter);
            if (handler == null) {
                throw new B3.UnsupportedPdfException(A3.Messages.b("the.filter.1.is.not.supported", filter), null);
            }
            data = handler.a((PdfName) filter, data, parameters instanceof PdfArray ? ((PdfArray) parameters).A(k) : parameters);
            if (handler instanceof N3.PassThroughFilter) {
                return data;
            }
        }
        return data;
    }
}
