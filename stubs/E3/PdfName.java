// Stand-in for the PDF library's name object (/Name), equal by its text, with the names g_2 uses.
package E3;

import java.io.ByteArrayOutputStream;

public class PdfName extends PdfObject {
    public static final PdfName A0 = new PdfName("BaseFont"), A1 = new PdfName("DeviceCMYK"),
            A2 = new PdfName("Helvetica"), B0 = new PdfName("BBox"), C5 = new PdfName("Widget"),
            D0 = new PdfName("BitsPerComponent"), D5 = new PdfName("Width"), E1 = new PdfName("Document"),
            F2 = new PdfName("ICCBased"), F3 = new PdfName("OCGs"), F5 = new PdfName("WinAnsiEncoding"),
            G1 = new PdfName("DR"), G3 = new PdfName("OCProperties"), I2 = new PdfName("Image"),
            I3 = new PdfName("OFF"), J3 = new PdfName("Order"), J5 = new PdfName("XML"),
            K5 = new PdfName("XObject"), L1 = new PdfName("EmbeddedFiles"), L3 = new PdfName("OutputIntents"),
            L4 = new PdfName("StructTreeRoot"), M2 = new PdfName("Info"), N1 = new PdfName("Encoding"),
            O5 = new PdfName("ZaDb"), P4 = new PdfName("Subtype"), P5 = new PdfName("ZapfDingbats"),
            Q2 = new PdfName("JavaScript"), Q5 = new PdfName("Zoom"), R2 = new PdfName("JBIG2Decode"),
            T2 = new PdfName("JPXDecode"), V1 = new PdfName("Export"), W3 = new PdfName("Print"),
            Y3 = new PdfName("Producer"), Z1 = new PdfName("Filter"), a1 = new PdfName("ColorSpace"),
            e3 = new PdfName("Length"), e4 = new PdfName("RBGroups"), f2 = new PdfName("Font"),
            g0 = new PdfName("AcroForm"), j3 = new PdfName("ListMode"), j4 = new PdfName("Resources"),
            k1 = new PdfName("CreationDate"), k3 = new PdfName("Locked"), m2 = new PdfName("Form"),
            m3 = new PdfName("Matrix"), n1 = new PdfName("Crypt"), n2 = new PdfName("FormType"),
            o1 = new PdfName("D"), o3 = new PdfName("Marked"), o5 = new PdfName("Type"),
            p1 = new PdfName("DA"), p3 = new PdfName("MarkInfo"), q0 = new PdfName("Annots"),
            q1 = new PdfName("DCTDecode"), q5 = new PdfName("Type1"), r1 = new PdfName("Decode"),
            u0 = new PdfName("AS"), u3 = new PdfName("Metadata"), v3 = new PdfName("ModDate"),
            w1 = new PdfName("DestOutputProfile"), w3 = new PdfName("N"), w5 = new PdfName("Version"),
            x1 = new PdfName("Dests"), x3 = new PdfName("Name"), x5 = new PdfName("View"),
            y2 = new PdfName("Height"), y3 = new PdfName("Names"), y5 = new PdfName("VisiblePages"),
            z1 = new PdfName("DeviceRGB"), z2 = new PdfName("Helv");

    // The name without its slash, # escapes decoded.
    private final String name;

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
    public void p(ByteArrayOutputStream out) {
        out.write('/');
        for (char c : name.toCharArray()) {
            if (c < '!' || c > '~' || "#()<>[]{}/%".indexOf(c) >= 0) {
                s(out, String.format("#%02X", c & 0xFF));
            } else {
                out.write(c);
            }
        }
    }
}
