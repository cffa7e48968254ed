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
    public byte[] imageBytes; // samples, then the finished file
    public int pngColorType; // PNG colour type; below 0 for the TIFF path
    public int pngBitDepth;
    public int width;
    public int height;
    public int bpc; // bits per component
    public byte[] palette; // PNG palette (RGB triplets) or null
    public byte[] icc; // ICC profile or null
    public int stride; // bytes per row
    public ImageKind kind; // the format of the finished file

    // The colour-space pass: sets pngColorType (left as it is for CMYK, which goes to
    // TIFF), palette, icc and stride.
    public void decodeColorSpace(PdfObject colorSpace, boolean allowIndexed) throws IOException {
        // A name, or an array whose first element is the family. None (an image mask) is grey.
        PdfArray array = colorSpace instanceof PdfArray ? (PdfArray) colorSpace : null;
        PdfObject family = array != null ? array.getDirectObject(0) : colorSpace;
        String name = family != null ? family.toString() : "/DeviceGray";
        int components;
        switch (name) {
            case "/DeviceGray":
            case "/CalGray":
                pngColorType = 0;
                components = 1;
                break;
            case "/DeviceRGB":
            case "/CalRGB":
                pngColorType = 2;
                components = 3;
                break;
            case "/DeviceCMYK":
                return;
            case "/ICCBased": {
                FileStream profile = (FileStream) array.getDirectObject(1);
                icc = PdfReader.getStreamBytes(profile);
                int n = (int) profile.getAsNumber(PdfName.N).value;
                // N = 4 (and anything g_2's TIFF path then rejects) leaves pngColorType as it is.
                if (n == 1) {
                    pngColorType = 0;
                    components = 1;
                } else if (n == 3) {
                    pngColorType = 2;
                    components = 3;
                } else {
                    return;
                }
                break;
            }
            case "/Indexed":
                if (allowIndexed) {
                    // [/Indexed base hival lookup]; the base must come out grey or RGB.
                    decodeColorSpace(array.getDirectObject(1), false);
                    if (pngColorType < 0) {
                        return;
                    }
                    int baseComponents = pngColorType == 0 ? 1 : 3;
                    int entries = (int) array.getAsNumber(2).value + 1;
                    PdfObject table = array.getDirectObject(3);
                    byte[] lookup = table instanceof PdfString
                            ? ((PdfString) table).value.getBytes(StandardCharsets.ISO_8859_1)
                            : PdfReader.getStreamBytes((FileStream) table);
                    // PLTE holds RGB triplets; a grey base gives each entry three equal bytes.
                    palette = new byte[entries * 3];
                    for (int k = 0; k < palette.length; k++) {
                        int from = baseComponents == 1 ? k / 3 : k;
                        palette[k] = from < lookup.length ? lookup[from] : 0;
                    }
                    pngColorType = 3;
                    components = 1;
                    break;
                }
                // An Indexed base is not allowed: falls through to the error.
            default:
                throw new B3.UnsupportedPdfException(A3.Messages.getComposedMessage("the.color.space.1.is.not.supported", colorSpace), null);
        }
        stride = (width * components * pngBitDepth + 7) / 8;
    }
}
