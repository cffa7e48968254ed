// Stand-in for the PDF library's image being extracted: its samples, size and the PNG colour
// type and palette that the colour-space pass works out.
package N3;

import E3.FileStream;
import E3.PdfArray;
import E3.PdfName;
import E3.PdfObject;
import E3.PdfReader;
import E3.PdfString;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ExtractedImage {
    public byte[] a; // samples, then the finished file
    public int b; // PNG colour type; below 0 for the TIFF path
    public int c; // PNG bit depth
    public int d; // width
    public int e; // height
    public int f; // bits per component
    public byte[] g; // PNG palette (RGB triplets) or null
    public byte[] h; // ICC profile or null
    public int i; // bytes per row
    public ImageKind j; // kind of the result

    // The colour-space pass: sets b (left as it is for CMYK, which goes to TIFF), g, h and i.
    public void a(PdfObject colorSpace, boolean allowIndexed) throws IOException {
        // A name, or an array whose first element is the family. None (an image mask) is grey.
        PdfArray array = colorSpace instanceof PdfArray ? (PdfArray) colorSpace : null;
        PdfObject family = array != null ? array.A(0) : colorSpace;
        String name = family != null ? family.toString() : "/DeviceGray";
        int components;
        switch (name) {
            case "/DeviceGray":
            case "/CalGray":
                b = 0;
                components = 1;
                break;
            case "/DeviceRGB":
            case "/CalRGB":
                b = 2;
                components = 3;
                break;
            case "/DeviceCMYK":
                return;
            case "/ICCBased": {
                FileStream profile = (FileStream) array.A(1);
                h = PdfReader.l(profile);
                int n = (int) profile.z(PdfName.N).Z;
                // N = 4 (and anything g_2's TIFF path then rejects) leaves b as it is.
                if (n == 1) {
                    b = 0;
                    components = 1;
                } else if (n == 3) {
                    b = 2;
                    components = 3;
                } else {
                    return;
                }
                break;
            }
            case "/Indexed":
                if (allowIndexed) {
                    // [/Indexed base hival lookup]; the base must come out grey or RGB.
                    a(array.A(1), false);
                    if (b < 0) {
                        return;
                    }
                    int baseComponents = b == 0 ? 1 : 3;
                    int entries = (int) array.y(2).Z + 1;
                    PdfObject table = array.A(3);
                    byte[] lookup = table instanceof PdfString
                            ? ((PdfString) table).Z.getBytes(StandardCharsets.ISO_8859_1)
                            : PdfReader.l((FileStream) table);
                    // PLTE holds RGB triplets; a grey base gives each entry three equal bytes.
                    g = new byte[entries * 3];
                    for (int k = 0; k < g.length; k++) {
                        int from = baseComponents == 1 ? k / 3 : k;
                        g[k] = from < lookup.length ? lookup[from] : 0;
                    }
                    b = 3;
                    components = 1;
                    break;
                }
                // An Indexed base is not allowed: falls through to the error.
            default:
                throw new B3.UnsupportedPdfException(A3.Messages.b("the.color.space.1.is.not.supported", colorSpace), null);
        }
        i = (d * components * c + 7) / 8;
    }
}
