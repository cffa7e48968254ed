// Stand-in for the PDF library's writer. os holds the file as it is written (its size is the
// offset of the next byte); close writes the reader's objects still in use, the cross-reference
// data and the trailer, and closes the output. fullCompression puts objects other than streams,
// deflated, into object streams, and an xref stream ends the file.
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
    public PdfDocument pdfDocument;
    public ByteArrayOutputStream os = new ByteArrayOutputStream();
    private final OutputStream output;
    public PdfHeader header = new PdfHeader();
    public PdfBody body;
    public PdfReader reader;
    // taggedMode is the mode of tagging.
    public boolean open, closed, Z0, tagged, fullCompression;
    public int taggedMode;
    /**
     * Level 9 by default here; the library's writer defaults to zlib's default level.
     */
    public int compressionLevel = Deflater.BEST_COMPRESSION;
    public HashMap U0, X0;
    public ChangedObjects W0;
    public HashSet fieldTemplates;
    public HashMap attachments;
    public D3.ObjectFactory objectFactory;
    public L3.EncryptionHelper encryptionHelper;
    public EncryptionSettings encryption;
    // Fonts, form XObjects and other resources to write, and optional content.
    public HashMap documentFonts = new HashMap(), formXObjects = new HashMap(), q0 = new HashMap(),
            r0 = new HashMap(), t0 = new HashMap(), w0 = new HashMap(), x0 = new HashMap();
    public ArrayList u0 = new ArrayList(), v0 = new ArrayList(), C0 = new ArrayList();
    public AbstractCollection documentOCG = new ArrayList();
    public PdfDictionary ocProperties;
    public PdfArray ocgRadioGroup = new PdfArray(), ocgLocked = new PdfArray();

    public PdfWriter(PdfDocument document, OutputStream output) {
        this.pdfDocument = document;
        this.output = output;
    }

    // Writes the object at the given reference.
    public void addToBody(PdfDictionary object, PdfIndirectReference reference) {
        body.add(object, reference.number, reference.generation, true);
    }

    // Adds a usage application (event, category) to the /AS array of the default configuration.
    public void addAsEvent(PdfName event, PdfName category) {
        // Here the entry is always added and has no /OCGs; the library's lists the layers whose
        // usage has the category and adds nothing when none has.
        PdfDictionary configuration = ocProperties.getAsDict(PdfName.D);
        PdfArray applications = configuration.getAsArray(PdfName.AS);
        if (applications == null) {
            configuration.put(PdfName.AS, applications = new PdfArray());
        }
        PdfDictionary application = new PdfDictionary();
        PdfArray categories = new PdfArray();
        categories.add(category);
        application.put(new PdfName("Event"), event);
        application.put(new PdfName("Category"), categories);
        applications.add(application);
    }

    // The /Names array of a name tree, made when missing.
    public static PdfArray getNamesArray(PdfDictionary tree) {
        PdfArray names = tree.getAsArray(PdfName.NAMES);
        if (names == null) {
            tree.put(PdfName.NAMES, names = new PdfArray());
        }
        return names;
    }

    // Writes the objects in use under their numbers (the old info object skip left out), then
    // the cross-reference data and the trailer with the new info reference.
    public void close(PdfIndirectReference info, int skip) throws IOException {
        PdfName root = new PdfName("Root");
        BitSet used = new BitSet();
        reader.markUsed(reader.trailer.get(root), used);
        for (PdfIndirectObject added : body.objects.values()) {
            reader.markUsed(added.object, used);
        }
        for (int number = 1; number < reader.objects.size(); number++) {
            if (used.get(number) && number != skip && reader.getPdfObject(number) != null) {
                body.add(reader.getPdfObject(number), number, 0, true);
            }
        }
        // Number -> {type, offset or object stream, generation or index in that stream}.
        HashMap<Integer, int[]> where = new HashMap<>();
        ArrayList<PdfIndirectObject> packed = new ArrayList<>();
        for (PdfIndirectObject object : body.objects.values()) {
            if (fullCompression && object.packable && !object.object.isStream() && object.generation == 0) {
                packed.add(object);
            } else {
                where.put(object.number, new int[]{1, os.size(), object.generation});
                object.writeTo(os);
            }
        }
        // Object streams hold up to 100 objects here; the library's writer packs up to 200.
        for (int start = 0; start < packed.size(); start += 100) {
            List<PdfIndirectObject> group = packed.subList(start, Math.min(start + 100, packed.size()));
            int number = body.newReference().number;
            ByteArrayOutputStream offsets = new ByteArrayOutputStream(), objects = new ByteArrayOutputStream();
            for (int k = 0; k < group.size(); k++) {
                where.put(group.get(k).number, new int[]{2, number, k});
                PdfObject.writeText(offsets, group.get(k).number + " " + objects.size() + " ");
                group.get(k).object.toPdf(objects);
                objects.write('\n');
            }
            int first = offsets.size();
            objects.writeTo(offsets);
            PdfStream stream = new PdfStream(offsets.toByteArray());
            stream.flateCompress(compressionLevel);
            stream.put(PdfName.TYPE, new PdfName("ObjStm"));
            stream.put(PdfName.N, new PdfNumber(group.size()));
            stream.put(new PdfName("First"), new PdfNumber(first));
            where.put(number, new int[]{1, os.size(), 0});
            new PdfIndirectObject(number, 0, stream, false).writeTo(os);
        }
        PdfDictionary trailer = new PdfDictionary();
        trailer.put(root, reader.trailer.get(root));
        trailer.put(PdfName.INFO, info);
        trailer.put(new PdfName("ID"), reader.trailer.getDirectObject(new PdfName("ID")));
        int at = os.size();
        if (fullCompression) {
            int number = body.newReference().number;
            where.put(number, new int[]{1, at, 0});
            ByteArrayOutputStream table = new ByteArrayOutputStream();
            for (int n = 0; n <= number; n++) {
                int[] entry = where.getOrDefault(n, new int[]{0, 0, n == 0 ? 65535 : 0});
                table.writeBytes(new byte[]{(byte) entry[0], (byte) (entry[1] >> 24), (byte) (entry[1] >> 16),
                        (byte) (entry[1] >> 8), (byte) entry[1], (byte) (entry[2] >> 8), (byte) entry[2]});
            }
            PdfStream stream = new PdfStream(table.toByteArray());
            stream.flateCompress(compressionLevel);
            stream.hashMap.putAll(trailer.hashMap);
            stream.put(PdfName.TYPE, new PdfName("XRef"));
            stream.put(new PdfName("Size"), new PdfNumber(number + 1));
            PdfArray widths = new PdfArray();
            for (int width : new int[]{1, 4, 2}) {
                widths.add(new PdfNumber(width));
            }
            stream.put(new PdfName("W"), widths);
            new PdfIndirectObject(number, 0, stream, false).writeTo(os);
        } else {
            int size = body.nextNumber();
            PdfObject.writeText(os, "xref\n0 " + size + "\n");
            for (int n = 0; n < size; n++) {
                int[] entry = where.get(n);
                PdfObject.writeText(os, entry == null ? String.format("%010d %05d f \n", 0, n == 0 ? 65535 : 0)
                        : String.format("%010d %05d n \n", entry[1], entry[2]));
            }
            trailer.put(new PdfName("Size"), new PdfNumber(size));
            PdfObject.writeText(os, "trailer\n");
            trailer.toPdf(os);
        }
        PdfObject.writeText(os, "\nstartxref\n" + at + "\n%%EOF\n");
        os.writeTo(output);
        output.close();
    }
}
