/*
 * form writes an eight-object PDF, with catalog, pages, a page with a link and a widget
 * annotation, a content stream, XMP metadata and an info dictionary, as a classic table or packed.
 * Each output is read back with Pdfs.read and checked by object number, by the page's annotations
 * and by the catalog, info and metadata contents.
 */
package B2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import E3.FileStream;
import E3.PdfArray;
import E3.PdfDictionary;
import E3.PdfName;
import E3.PdfObject;
import E3.PdfReader;
import E3.PdfString;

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

// Compressing a PDF without images: the document is written anew, without form fields.
@RunWith(RobolectricTestRunner.class)
public class PdfTest {
    /**
     * Producer here is "Old 1", as in the info dictionary, so the test can see both rewritten to
     * the same new value.
     */
    static final String XMP = "<?xpacket begin=\"\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?><x:xmpmeta xmlns:x=\"adobe:ns:meta/\">"
            + "<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"><rdf:Description rdf:about=\"\""
            + " xmlns:pdf=\"http://ns.adobe.com/pdf/1.3/\" pdf:Producer=\"Old 1\"/></rdf:RDF></x:xmpmeta><?xpacket end=\"w\"?>";

    // Packed, the metadata is deflated too.
    static File form(boolean packed) throws Exception {
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream zip = new DeflaterOutputStream(deflated)) {
            zip.write(XMP.getBytes(StandardCharsets.ISO_8859_1));
        }
        // Either way object 7 is a stream, so Pdfs.write keeps it outside the object stream.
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
            File out = Pdfs.temp("out");
            new g_2(form(packed).getPath(), 60, out.getPath(), 0).l();

            PdfReader reader = Pdfs.read(out);
            // Widget 5, the old metadata 7 and the old info 8 are gone; the new info and metadata
            // follow the input's last number.
            Set<Integer> numbers = new TreeSet<>();
            // Starts at 1 because entry 0 is the free head of the table.
            for (int i = 1; i < reader.objects.size(); i++) {
                if (reader.getPdfObject(i) != null) {
                    numbers.add(i);
                }
            }
            // Unpacked, the input ends at object 8, so the new info and metadata are 9 and 10;
            // packed, Pdfs adds the object stream 9 and cross-reference stream 10, so they become
            // 11 and 12.
            assertEquals(packed ? Set.of(1, 2, 3, 4, 6, 11, 12) : Set.of(1, 2, 3, 4, 6, 9, 10), numbers);
            // getPage is one-based: the stub takes page k from index k - 1.
            PdfArray annots = ((PdfDictionary) PdfReader.getPdfObject(reader.pageRefs.getPage(1))).getAsArray(PdfName.ANNOTS);
            assertEquals(1, annots.list.size());
            assertEquals(new PdfName("Link"), ((PdfDictionary) annots.getDirectObject(0)).get(PdfName.SUBTYPE));
            assertNull(reader.catalog.get(PdfName.ACRO_FORM));
            // The input header says 1.4, and object and cross-reference streams need PDF 1.5.
            assertEquals(new PdfName("1.5"), reader.catalog.get(PdfName.VERSION));

            String producer = "Old 1; modified using " + y3.Version.getInstance().version;
            assertEquals(producer, ((PdfString) reader.trailer.getAsDict(PdfName.INFO).getDirectObject(PdfName.PRODUCER)).toUnicodeString());
            assertEquals("T", ((PdfString) reader.trailer.getAsDict(PdfName.INFO).getDirectObject(new PdfName("Title"))).toUnicodeString());
            String xmp = new String(PdfReader.getStreamBytes((FileStream) reader.catalog.getDirectObject(PdfName.METADATA)), StandardCharsets.UTF_8);
            // The XMP carries the same new producer and gains a MetadataDate.
            assertTrue(xmp, xmp.contains("pdf:Producer=\"" + producer + "\"") && xmp.contains("xmp:MetadataDate="));

            String bytes = new String(Files.readAllBytes(out.toPath()), StandardCharsets.ISO_8859_1);
            assertTrue(bytes.contains("/Type /ObjStm") && bytes.contains("/Type /XRef") && !bytes.contains("Widget"));
        }
    }

    @Test
    public void aReaderIsWrittenOnce() throws Exception {
        PdfReader reader = Pdfs.read(form(false));
        // The writer's own input path is a separate copy; m is handed the reader opened above.
        g_2 writer = new g_2(form(false).getPath(), 60, Pdfs.temp("out").getPath(), 0);
        writer.m(reader);
        // Passing the same reader a second time is refused with DocumentException.
        assertThrows(y3.DocumentException.class, () -> writer.m(reader));
    }
}
