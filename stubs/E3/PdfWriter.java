// Stand-in for the PDF library's writer. X holds the file as it is written (its size is the
// offset of the next byte); n writes the reader's objects still in use, the cross-reference data
// and the trailer, and closes the output. k0 asks for full compression: objects other than
// streams go, deflated, into object streams, and an xref stream ends the file.
package E3;

import L3.PdfHeader;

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

public class PdfWriter {
    public PdfDocument Z;
    public ByteArrayOutputStream X = new ByteArrayOutputStream();
    private final OutputStream output;
    public PdfHeader h0 = new PdfHeader();
    public PdfBody e0;
    public PdfReader V0;
    // Y: opened; Y0: closed; y0 and z0: tagged and its mode; k0: full compression.
    public boolean Y, Y0, Z0, y0, k0;
    public int z0;
    public int l0 = Deflater.BEST_COMPRESSION;
    public HashMap U0, X0;
    public ChangedObjects W0;
    public HashSet a1;
    public HashMap b1;
    public D3.ObjectFactory c1;
    public L3.EncryptionHelper i0;
    public EncryptionSettings j0;
    // Fonts, form XObjects and other resources to write, and optional content.
    public HashMap m0 = new HashMap(), o0 = new HashMap(), q0 = new HashMap(), r0 = new HashMap(),
            t0 = new HashMap(), w0 = new HashMap(), x0 = new HashMap();
    public ArrayList u0 = new ArrayList(), v0 = new ArrayList(), C0 = new ArrayList();
    public AbstractCollection B0 = new ArrayList();
    public PdfDictionary D0;
    public PdfArray E0 = new PdfArray(), F0 = new PdfArray();

    public PdfWriter(PdfDocument document, OutputStream output) {
        this.Z = document;
        this.output = output;
    }

    // Writes the object at the given reference.
    public void f(PdfDictionary object, PdfIndirectReference reference) {
        e0.b(object, reference.Z, reference.e0, true);
    }

    // Adds a usage application (event, category) to the /AS array of the default configuration.
    public void b(PdfName event, PdfName category) {
        PdfDictionary configuration = D0.x(PdfName.D);
        PdfArray applications = configuration.v(PdfName.AS);
        if (applications == null) {
            configuration.C(PdfName.AS, applications = new PdfArray());
        }
        PdfDictionary application = new PdfDictionary();
        PdfArray categories = new PdfArray();
        categories.u(category);
        application.C(new PdfName("Event"), event);
        application.C(new PdfName("Category"), categories);
        applications.u(application);
    }

    // The /Names array of a name tree, made when missing.
    public static PdfArray p(PdfDictionary tree) {
        PdfArray names = tree.v(PdfName.NAMES);
        if (names == null) {
            tree.C(PdfName.NAMES, names = new PdfArray());
        }
        return names;
    }

    // Writes the objects in use under their numbers (the old info object skip left out), then
    // the cross-reference data and the trailer with the new info reference.
    public void n(PdfIndirectReference info, int skip) throws IOException {
        PdfName root = new PdfName("Root");
        BitSet used = new BitSet();
        V0.c(V0.f.u(root), used);
        for (PdfIndirectObject added : e0.c.values()) {
            V0.c(added.c, used);
        }
        for (int number = 1; number < V0.d.size(); number++) {
            if (used.get(number) && number != skip && V0.h(number) != null) {
                e0.b(V0.h(number), number, 0, true);
            }
        }
        // Number -> {type, offset or object stream, generation or index in that stream}.
        HashMap<Integer, int[]> where = new HashMap<>();
        ArrayList<PdfIndirectObject> packed = new ArrayList<>();
        for (PdfIndirectObject object : e0.c.values()) {
            if (k0 && object.b && !object.c.q() && object.e == 0) {
                packed.add(object);
            } else {
                where.put(object.d, new int[]{1, X.size(), object.e});
                object.p(X);
            }
        }
        for (int start = 0; start < packed.size(); start += 100) {
            List<PdfIndirectObject> group = packed.subList(start, Math.min(start + 100, packed.size()));
            int number = e0.e().Z;
            ByteArrayOutputStream offsets = new ByteArrayOutputStream(), objects = new ByteArrayOutputStream();
            for (int k = 0; k < group.size(); k++) {
                where.put(group.get(k).d, new int[]{2, number, k});
                PdfObject.s(offsets, group.get(k).d + " " + objects.size() + " ");
                group.get(k).c.p(objects);
                objects.write('\n');
            }
            int first = offsets.size();
            objects.writeTo(offsets);
            PdfStream stream = new PdfStream(offsets.toByteArray());
            stream.E(l0);
            stream.C(PdfName.TYPE, new PdfName("ObjStm"));
            stream.C(PdfName.N, new PdfNumber(group.size()));
            stream.C(new PdfName("First"), new PdfNumber(first));
            where.put(number, new int[]{1, X.size(), 0});
            new PdfIndirectObject(number, 0, stream, false).p(X);
        }
        PdfDictionary trailer = new PdfDictionary();
        trailer.C(root, V0.f.u(root));
        trailer.C(PdfName.INFO, info);
        trailer.C(new PdfName("ID"), V0.f.A(new PdfName("ID")));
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
            PdfStream stream = new PdfStream(table.toByteArray());
            stream.E(l0);
            stream.Z.putAll(trailer.Z);
            stream.C(PdfName.TYPE, new PdfName("XRef"));
            stream.C(new PdfName("Size"), new PdfNumber(number + 1));
            PdfArray widths = new PdfArray();
            for (int width : new int[]{1, 4, 2}) {
                widths.u(new PdfNumber(width));
            }
            stream.C(new PdfName("W"), widths);
            new PdfIndirectObject(number, 0, stream, false).p(X);
        } else {
            int size = e0.d();
            PdfObject.s(X, "xref\n0 " + size + "\n");
            for (int n = 0; n < size; n++) {
                int[] entry = where.get(n);
                PdfObject.s(X, entry == null ? String.format("%010d %05d f \n", 0, n == 0 ? 65535 : 0)
                        : String.format("%010d %05d n \n", entry[1], entry[2]));
            }
            trailer.C(new PdfName("Size"), new PdfNumber(size));
            PdfObject.s(X, "trailer\n");
            trailer.p(X);
        }
        PdfObject.s(X, "\nstartxref\n" + at + "\n%%EOF\n");
        X.writeTo(output);
        output.close();
    }
}
