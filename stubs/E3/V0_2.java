// Stand-in for the PDF library's reader: the whole file in memory, its objects read through the
// cross-reference data (classic tables with /Prev, cross-reference streams and object streams).
package E3;

import C3.j_2;
import D.x0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeSet;

public class V0_2 {
    // The documents read so far.
    public static final H3.a_2 C = new H3.a_2(), y = C;

    // i: encrypted; n: opened with the owner password; k: already written once.
    public boolean i, j, k, n;
    public ArrayList o;
    public int u, x;
    public Object w_3;
    public t1_2 a;
    // The objects by number; 0 and the numbers of dropped objects hold null.
    public ArrayList<L0_2> d;
    public x0_2 h;
    // The catalog and the trailer.
    public m0_2 g, f;
    // The version character of the header, or of the catalog's /Version when that is higher.
    public char l;

    public static t1_2 f(j_2 source) throws IOException {
        if (source.a == null) {
            throw new IOException("the source is closed");
        }
        return new t1_2(new k1_2(source.a));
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
            m0_2 section;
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
                section = (m0_2) a.o();
                J0_2 stream = section.z(new H0_2("XRefStm"));
                if (stream != null) {
                    e((V_2) a.g((int) stream.Z), entries);
                }
            } else {
                section = (V_2) a.g(offset);
                e((V_2) section, entries);
            }
            if (f == null) {
                f = section;
            }
            J0_2 previous = section.z(new H0_2("Prev"));
            offset = previous == null ? -1 : (int) previous.Z;
        }
        J0_2 size = f.z(new H0_2("Size"));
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
            L0_2 type = d.get(number) instanceof V_2 ? ((V_2) d.get(number)).u(H0_2.o5) : null;
            if (new H0_2("ObjStm").equals(type) || new H0_2("XRef").equals(type)) {
                d.set(number, null);
            }
        }
        g = f.x(new H0_2("Root"));
        if (g == null) {
            throw new IOException("the trailer has no catalog");
        }
        L0_2 version = g.A(H0_2.w5);
        if (version instanceof H0_2 && version.toString().matches("/1\\.\\d") && version.toString().charAt(3) > l) {
            l = version.toString().charAt(3);
        }
        i = f.u(new H0_2("Encrypt")) != null;
        h = new x0_2(this);
    }

    // Reads the entries of a cross-reference stream: /W gives the field widths, /Index the
    // number ranges.
    private void e(V_2 stream, HashMap<Integer, int[]> entries) throws IOException {
        byte[] data = l(stream);
        c0_2 widths = stream.v(new H0_2("W"));
        c0_2 index = stream.v(new H0_2("Index"));
        int[] w = {(int) widths.y(0).Z, (int) widths.y(1).Z, (int) widths.y(2).Z};
        int at = 0;
        for (int range = 0; range < (index == null ? 1 : index.Z.size() / 2); range++) {
            int first = index == null ? 0 : (int) index.y(2 * range).Z;
            int count = index == null ? (int) stream.z(new H0_2("Size")).Z : (int) index.y(2 * range + 1).Z;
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
        if (!(h(number) instanceof V_2)) {
            return;
        }
        V_2 stream = (V_2) h(number);
        t1_2 lexer = new t1_2(new k1_2(l(stream)));
        lexer.c = this;
        int count = (int) stream.z(H0_2.w3).Z;
        int first = (int) stream.z(new H0_2("First")).Z;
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
    public L0_2 h(int i) {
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
    void c(L0_2 object, BitSet used) {
        if (object instanceof U_2) {
            int number = ((U_2) object).Z;
            if (used.get(number)) {
                return;
            }
            used.set(number);
            object = h(number);
        }
        if (object instanceof m0_2) {
            for (Object value : ((m0_2) object).Z.values()) {
                c((L0_2) value, used);
            }
        } else if (object instanceof c0_2) {
            for (Object value : ((c0_2) object).Z) {
                c((L0_2) value, used);
            }
        }
    }

    // The object behind a reference; any other object is itself.
    public static L0_2 i(L0_2 object) {
        return object instanceof U_2 ? ((U_2) object).f0.h(((U_2) object).Z) : object;
    }

    public static L0_2 k(L0_2 object) {
        return i(object);
    }

    public static L0_2 j(L0_2 object, m0_2 parent) {
        return i(object);
    }

    // Drops the object behind the reference, so that it is not written again.
    public static void o(L0_2 reference) {
        if (reference instanceof U_2 && ((U_2) reference).f0.h(((U_2) reference).Z) != null) {
            ((U_2) reference).f0.d.set(((U_2) reference).Z, null);
        }
    }

    // The stream's bytes as they are stored, still filtered.
    public static byte[] m(V_2 stream) {
        return stream.X;
    }

    // The stream's bytes with every filter decoded.
    public static byte[] l(V_2 stream) throws IOException {
        return b(m(stream), stream, E_2.a);
    }

    // Decodes the bytes filter by filter with the handlers given for the filter names, and stops
    // after a filter whose handler is an N3.b_2, which records that filter.
    public static byte[] b(byte[] data, V_2 stream, HashMap handlers) throws IOException {
        L0_2 filters = stream.A(H0_2.Z1);
        L0_2 parameters = stream.A(new H0_2("DecodeParms"));
        c0_2 list = filters instanceof c0_2 ? (c0_2) filters : new c0_2();
        if (filters instanceof H0_2) {
            list.u(filters);
        }
        for (int k = 0; k < list.Z.size(); k++) {
            L0_2 filter = list.A(k);
            E_2 handler = (E_2) handlers.get(filter);
            if (handler == null) {
                throw new B3.e_2(A3.a_2.b("the.filter.1.is.not.supported", filter), null);
            }
            data = handler.a((H0_2) filter, data, parameters instanceof c0_2 ? ((c0_2) parameters).A(k) : parameters);
            if (handler instanceof N3.b_2) {
                return data;
            }
        }
        return data;
    }
}
