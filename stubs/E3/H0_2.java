// Stand-in for the PDF library's name object (/Name), equal by its text, with the names g_2 uses.
package E3;

import java.io.ByteArrayOutputStream;

public class H0_2 extends L0_2 {
    public static final H0_2 A0 = new H0_2("BaseFont"), A1 = new H0_2("DeviceCMYK"),
            A2 = new H0_2("Helvetica"), B0 = new H0_2("BBox"), C5 = new H0_2("Widget"),
            D0 = new H0_2("BitsPerComponent"), D5 = new H0_2("Width"), E1 = new H0_2("Document"),
            F2 = new H0_2("ICCBased"), F3 = new H0_2("OCGs"), F5 = new H0_2("WinAnsiEncoding"),
            G1 = new H0_2("DR"), G3 = new H0_2("OCProperties"), I2 = new H0_2("Image"),
            I3 = new H0_2("OFF"), J3 = new H0_2("Order"), J5 = new H0_2("XML"),
            K5 = new H0_2("XObject"), L1 = new H0_2("EmbeddedFiles"), L3 = new H0_2("OutputIntents"),
            L4 = new H0_2("StructTreeRoot"), M2 = new H0_2("Info"), N1 = new H0_2("Encoding"),
            O5 = new H0_2("ZaDb"), P4 = new H0_2("Subtype"), P5 = new H0_2("ZapfDingbats"),
            Q2 = new H0_2("JavaScript"), Q5 = new H0_2("Zoom"), R2 = new H0_2("JBIG2Decode"),
            T2 = new H0_2("JPXDecode"), V1 = new H0_2("Export"), W3 = new H0_2("Print"),
            Y3 = new H0_2("Producer"), Z1 = new H0_2("Filter"), a1 = new H0_2("ColorSpace"),
            e3 = new H0_2("Length"), e4 = new H0_2("RBGroups"), f2 = new H0_2("Font"),
            g0 = new H0_2("AcroForm"), j3 = new H0_2("ListMode"), j4 = new H0_2("Resources"),
            k1 = new H0_2("CreationDate"), k3 = new H0_2("Locked"), m2 = new H0_2("Form"),
            m3 = new H0_2("Matrix"), n1 = new H0_2("Crypt"), n2 = new H0_2("FormType"),
            o1 = new H0_2("D"), o3 = new H0_2("Marked"), o5 = new H0_2("Type"),
            p1 = new H0_2("DA"), p3 = new H0_2("MarkInfo"), q0 = new H0_2("Annots"),
            q1 = new H0_2("DCTDecode"), q5 = new H0_2("Type1"), r1 = new H0_2("Decode"),
            u0 = new H0_2("AS"), u3 = new H0_2("Metadata"), v3 = new H0_2("ModDate"),
            w1 = new H0_2("DestOutputProfile"), w3 = new H0_2("N"), w5 = new H0_2("Version"),
            x1 = new H0_2("Dests"), x3 = new H0_2("Name"), x5 = new H0_2("View"),
            y2 = new H0_2("Height"), y3 = new H0_2("Names"), y5 = new H0_2("VisiblePages"),
            z1 = new H0_2("DeviceRGB"), z2 = new H0_2("Helv");

    // The name without its slash, # escapes decoded.
    private final String name;

    public H0_2(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof H0_2 && ((H0_2) other).name.equals(name);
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
