package B2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import E3.H0_2;
import E3.L0_2;
import E3.V0_2;
import E3.V_2;
import E3.b1_2;
import E3.c0_2;
import E3.m0_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 1 on a PDF without images: the document is written anew, without form fields.
@RunWith(RobolectricTestRunner.class)
public class PdfTest {
    static final String XMP = "<?xpacket begin=\"\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?><x:xmpmeta xmlns:x=\"adobe:ns:meta/\">"
            + "<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"><rdf:Description rdf:about=\"\""
            + " xmlns:pdf=\"http://ns.adobe.com/pdf/1.3/\" pdf:Producer=\"Old 1\"/></rdf:RDF></x:xmpmeta><?xpacket end=\"w\"?>";

    // Packed, the metadata is deflated too.
    static File form(boolean packed) throws Exception {
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream zip = new DeflaterOutputStream(deflated)) {
            zip.write(XMP.getBytes(StandardCharsets.ISO_8859_1));
        }
        String metadata = packed ? Pdfs.stream("/Type /Metadata /Subtype /XML /Filter /FlateDecode", deflated.toByteArray())
                : Pdfs.stream("/Type /Metadata /Subtype /XML", XMP.getBytes(StandardCharsets.ISO_8859_1));
        return Pdfs.write(packed, "/Root 1 0 R /Info 8 0 R",
                "<< /Type /Catalog /Pages 2 0 R /AcroForm << /Fields [5 0 R] >> /Metadata 7 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] /Annots [4 0 R 5 0 R] /Contents 6 0 R >>",
                "<< /Type /Annot /Subtype /Link /Rect [0 0 9 9] >>",
                "<< /Type /Annot /Subtype /Widget /Rect [0 0 9 9] /FT /Tx >>",
                "<< /Length 7 >>\nstream\n0 0 m S\nendstream",
                metadata,
                "<< /Producer (Old 1) /Title (T) >>");
    }

    @Test
    public void writesTheDocumentAnewWithoutFormFields() throws Exception {
        for (boolean packed : new boolean[]{false, true}) {
            File out = File.createTempFile("out", ".pdf");
            new g_2(form(packed).getPath(), 60, out.getPath(), 0).l();

            V0_2 reader = Pdfs.read(out);
            // Widget 5, the old metadata 7 and the old info 8 are gone; the new info and metadata
            // follow the input's last number.
            Set<Integer> numbers = new TreeSet<>();
            for (int i = 1; i < reader.d.size(); i++) {
                if (reader.h(i) != null) {
                    numbers.add(i);
                }
            }
            assertEquals(packed ? Set.of(1, 2, 3, 4, 6, 11, 12) : Set.of(1, 2, 3, 4, 6, 9, 10), numbers);
            c0_2 annots = ((m0_2) V0_2.i(reader.h.a(1))).v(H0_2.q0);
            assertEquals(1, annots.Z.size());
            assertEquals(new H0_2("Link"), ((m0_2) annots.A(0)).u(H0_2.P4));
            assertNull(reader.g.u(H0_2.g0));
            assertEquals(new H0_2("1.5"), reader.g.u(H0_2.w5));

            String producer = "Old 1; modified using " + y3.w_2.b().a;
            assertEquals(producer, ((b1_2) reader.f.x(H0_2.M2).A(H0_2.Y3)).u());
            assertEquals("T", ((b1_2) reader.f.x(H0_2.M2).A(new H0_2("Title"))).u());
            String xmp = new String(V0_2.l((V_2) reader.g.A(H0_2.u3)), StandardCharsets.UTF_8);
            assertTrue(xmp, xmp.contains("pdf:Producer=\"" + producer + "\"") && xmp.contains("xmp:MetadataDate="));

            String bytes = new String(Files.readAllBytes(out.toPath()), StandardCharsets.ISO_8859_1);
            assertTrue(bytes.contains("/Type /ObjStm") && bytes.contains("/Type /XRef") && !bytes.contains("Widget"));
        }
    }

    @Test
    public void aReaderIsWrittenOnce() throws Exception {
        V0_2 reader = Pdfs.read(form(false));
        g_2 writer = new g_2(form(false).getPath(), 60, File.createTempFile("out", ".pdf").getPath(), 0);
        writer.m(reader);
        assertThrows(y3.f_2.class, () -> writer.m(reader));
    }
}
