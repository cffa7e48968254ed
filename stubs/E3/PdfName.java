// Stand-in for the PDF library's name object (/Name), equal by its text, with the names g_2 uses.
package E3;

import java.io.ByteArrayOutputStream;

public class PdfName extends PdfObject {
    public static final PdfName BASE_FONT = new PdfName("BaseFont"),
            DEVICE_CMYK = new PdfName("DeviceCMYK"), HELVETICA = new PdfName("Helvetica"),
            BBOX = new PdfName("BBox"), WIDGET = new PdfName("Widget"),
            BITS_PER_COMPONENT = new PdfName("BitsPerComponent"), WIDTH = new PdfName("Width"),
            DOCUMENT = new PdfName("Document"), ICC_BASED = new PdfName("ICCBased"),
            OCGS = new PdfName("OCGs"), WIN_ANSI_ENCODING = new PdfName("WinAnsiEncoding"),
            DR = new PdfName("DR"), OC_PROPERTIES = new PdfName("OCProperties"),
            IMAGE = new PdfName("Image"), OFF = new PdfName("OFF"), ORDER = new PdfName("Order"),
            XML = new PdfName("XML"), XOBJECT = new PdfName("XObject"),
            EMBEDDED_FILES = new PdfName("EmbeddedFiles"),
            OUTPUT_INTENTS = new PdfName("OutputIntents"),
            STRUCT_TREE_ROOT = new PdfName("StructTreeRoot"), INFO = new PdfName("Info"),
            ENCODING = new PdfName("Encoding"), ZA_DB = new PdfName("ZaDb"),
            SUBTYPE = new PdfName("Subtype"), ZAPF_DINGBATS = new PdfName("ZapfDingbats"),
            JAVASCRIPT = new PdfName("JavaScript"), ZOOM = new PdfName("Zoom"),
            JBIG2_DECODE = new PdfName("JBIG2Decode"), JPX_DECODE = new PdfName("JPXDecode"),
            EXPORT = new PdfName("Export"), PRINT = new PdfName("Print"),
            PRODUCER = new PdfName("Producer"), FILTER = new PdfName("Filter"),
            COLOR_SPACE = new PdfName("ColorSpace"), LENGTH = new PdfName("Length"),
            RB_GROUPS = new PdfName("RBGroups"), FONT = new PdfName("Font"),
            ACRO_FORM = new PdfName("AcroForm"), LIST_MODE = new PdfName("ListMode"),
            RESOURCES = new PdfName("Resources"), CREATION_DATE = new PdfName("CreationDate"),
            LOCKED = new PdfName("Locked"), FORM = new PdfName("Form"),
            MATRIX = new PdfName("Matrix"), CRYPT = new PdfName("Crypt"),
            FORM_TYPE = new PdfName("FormType"), D = new PdfName("D"),
            MARKED = new PdfName("Marked"), TYPE = new PdfName("Type"), DA = new PdfName("DA"),
            MARK_INFO = new PdfName("MarkInfo"), ANNOTS = new PdfName("Annots"),
            DCT_DECODE = new PdfName("DCTDecode"), TYPE1 = new PdfName("Type1"),
            DECODE = new PdfName("Decode"), AS = new PdfName("AS"),
            METADATA = new PdfName("Metadata"), MOD_DATE = new PdfName("ModDate"),
            DEST_OUTPUT_PROFILE = new PdfName("DestOutputProfile"), N = new PdfName("N"),
            VERSION = new PdfName("Version"), DESTS = new PdfName("Dests"),
            NAME = new PdfName("Name"), VIEW = new PdfName("View"), HEIGHT = new PdfName("Height"),
            NAMES = new PdfName("Names"), VISIBLE_PAGES = new PdfName("VisiblePages"),
            DEVICE_RGB = new PdfName("DeviceRGB"), HELV = new PdfName("Helv");

    // The name without its slash, # escapes decoded.
    private final String name;

    /**
     * No length check here, unlike the library's PdfName constructor, which rejects names longer
     * than 127 characters.
     */
    public PdfName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PdfName && ((PdfName) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "/" + name;
    }

    // Bytes outside ! to ~, delimiters and # are written as #xx.
    @Override
    public void toPdf(ByteArrayOutputStream out) {
        out.write('/');
        for (char c : name.toCharArray()) {
            if (c < '!' || c > '~' || "#()<>[]{}/%".indexOf(c) >= 0) {
                writeText(out, String.format("#%02X", c & 0xFF));
            } else {
                out.write(c);
            }
        }
    }
}
