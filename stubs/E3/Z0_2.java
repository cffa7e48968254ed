// Stand-in for the PDF library's writer. X holds the file as it is written (its size is the
// offset of the next byte); n writes the reader's objects still in use, the cross-reference data
// and the trailer, and closes the output. k0 asks for full compression: objects other than
// streams go, deflated, into object streams, and an xref stream ends the file.
package E3;

import L3.b_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.zip.Deflater;

public class Z0_2 {
    public q0_2 Z;
    public ByteArrayOutputStream X = new ByteArrayOutputStream();
    private final OutputStream output;
    public b_2 h0 = new b_2();
    public g1_2 e0;
    public V0_2 V0;
    // Y: opened; Y0: closed; y0 and z0: tagged and its mode; k0: full compression.
    public boolean Y, Y0, Z0, y0, k0;
    public int z0;
    public int l0 = Deflater.BEST_COMPRESSION;
    public HashMap U0, X0;
    public L_2 W0;
    public HashSet a1;
    public HashMap b1;
    public D3.b_2 c1;
    public L3.d_2 i0;
    public v0_2 j0;
    // Fonts, form XObjects and other resources to write, and optional content.
    public HashMap m0 = new HashMap(), o0 = new HashMap(), q0 = new HashMap(), r0 = new HashMap(),
            t0 = new HashMap(), w0 = new HashMap(), x0 = new HashMap();
    public ArrayList u0 = new ArrayList(), v0 = new ArrayList(), C0 = new ArrayList();
    public AbstractCollection B0 = new ArrayList();
    public m0_2 D0;
    public c0_2 E0 = new c0_2(), F0 = new c0_2();

    public Z0_2(q0_2 document, OutputStream output) {
        this.Z = document;
        this.output = output;
    }

    // Writes the object at the given reference.
    public void f(m0_2 object, E0 reference) {
        e0.b(object, reference.Z, reference.e0, true);
    }

    // Adds a usage application (event, category) to the /AS array of the default configuration.
    public void b(H0_2 event, H0_2 category) {
        m0_2 configuration = D0.x(H0_2.o1);
        c0_2 applications = configuration.v(H0_2.u0);
        if (applications == null) {
            configuration.C(H0_2.u0, applications = new c0_2());
        }
        m0_2 application = new m0_2();
        c0_2 categories = new c0_2();
        categories.u(category);
        application.C(new H0_2("Event"), event);
        application.C(new H0_2("Category"), categories);
        applications.u(application);
    }

    // The /Names array of a name tree, made when missing.
    public static c0_2 p(m0_2 tree) {
        c0_2 names = tree.v(H0_2.y3);
        if (names == null) {
            tree.C(H0_2.y3, names = new c0_2());
        }
        return names;
    }

    // Writes the objects in use under their numbers (the old info object skip left out), then
    // the cross-reference data and the trailer with the new info reference.
    public void n(E0 info, int skip) throws IOException {
        H0_2 root = new H0_2("Root");
        BitSet used = new BitSet();
        V0.c(V0.f.u(root), used);
        for (h1_2 added : e0.c.values()) {
            V0.c(added.c, used);
        }
        for (int number = 1; number < V0.d.size(); number++) {
            if (used.get(number) && number != skip && V0.h(number) != null) {
                e0.b(V0.h(number), number, 0, true);
            }
        }
        // Number -> {type, offset or object stream, generation or index in that stream}.
        HashMap<Integer, int[]> where = new HashMap<>();
        ArrayList<h1_2> packed = new ArrayList<>();
        for (h1_2 object : e0.c.values()) {
            if (k0 && object.b && !object.c.q() && object.e == 0) {
                packed.add(object);
            } else {
                where.put(object.d, new int[]{1, X.size(), object.e});
                object.p(X);
            }
        }
        for (int start = 0; start < packed.size(); start += 100) {
            List<h1_2> group = packed.subList(start, Math.min(start + 100, packed.size()));
            int number = e0.e().Z;
            ByteArrayOutputStream offsets = new ByteArrayOutputStream(), objects = new ByteArrayOutputStream();
            for (int k = 0; k < group.size(); k++) {
                where.put(group.get(k).d, new int[]{2, number, k});
                L0_2.s(offsets, group.get(k).d + " " + objects.size() + " ");
                group.get(k).c.p(objects);
                objects.write('\n');
            }
            int first = offsets.size();
            objects.writeTo(offsets);
            a1_2 stream = new a1_2(offsets.toByteArray());
            stream.E(l0);
            stream.C(H0_2.o5, new H0_2("ObjStm"));
            stream.C(H0_2.w3, new J0_2(group.size()));
            stream.C(new H0_2("First"), new J0_2(first));
            where.put(number, new int[]{1, X.size(), 0});
            new h1_2(number, 0, stream, false).p(X);
        }
        m0_2 trailer = new m0_2();
        trailer.C(root, V0.f.u(root));
        trailer.C(H0_2.M2, info);
        trailer.C(new H0_2("ID"), V0.f.A(new H0_2("ID")));
        int at = X.size();
        if (k0) {
            int number = e0.e().Z;
            where.put(number, new int[]{1, at, 0});
            ByteArrayOutputStream table = new ByteArrayOutputStream();
            for (int n = 0; n <= number; n++) {
                int[] entry = where.getOrDefault(n, new int[]{0, 0, n == 0 ? 65535 : 0});
                table.writeBytes(new byte[]{(byte) entry[0], (byte) (entry[1] >> 24), (byte) (entry[1] >> 16),
                        (byte) (entry[1] >> 8), (byte) entry[1], (byte) (entry[2] >> 8), (byte) entry[2]});
            }
            a1_2 stream = new a1_2(table.toByteArray());
            stream.E(l0);
            stream.Z.putAll(trailer.Z);
            stream.C(H0_2.o5, new H0_2("XRef"));
            stream.C(new H0_2("Size"), new J0_2(number + 1));
            c0_2 widths = new c0_2();
            for (int width : new int[]{1, 4, 2}) {
                widths.u(new J0_2(width));
            }
            stream.C(new H0_2("W"), widths);
            new h1_2(number, 0, stream, false).p(X);
        } else {
            int size = e0.d();
            L0_2.s(X, "xref\n0 " + size + "\n");
            for (int n = 0; n < size; n++) {
                int[] entry = where.get(n);
                L0_2.s(X, entry == null ? String.format("%010d %05d f \n", 0, n == 0 ? 65535 : 0)
                        : String.format("%010d %05d n \n", entry[1], entry[2]));
            }
            trailer.C(new H0_2("Size"), new J0_2(size));
            L0_2.s(X, "trailer\n");
            trailer.p(X);
        }
        L0_2.s(X, "\nstartxref\n" + at + "\n%%EOF\n");
        X.writeTo(output);
        output.close();
    }
}
