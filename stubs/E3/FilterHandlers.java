// Stand-in for the PDF library's stream filters: the default handlers by filter name, for
// FlateDecode (with PNG and TIFF predictors), ASCIIHexDecode and ASCII85Decode.
package E3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class FilterHandlers {
    /**
     * Only these three names are registered here; the library's defaults also map the
     * abbreviations FL, AHx and A85, and filters such as LZWDecode and RunLengthDecode.
     */
    public static final HashMap DEFAULTS = new HashMap();

    static {
        FilterHandlers handler = new FilterHandlers();
        for (String name : new String[]{"FlateDecode", "ASCIIHexDecode", "ASCII85Decode"}) {
            DEFAULTS.put(new PdfName(name), handler);
        }
    }

    // Decodes the bytes for the given filter with its decode parameters (or null).
    public byte[] decode(PdfName filter, byte[] data, PdfObject parameters) throws IOException {
        switch (filter.toString()) {
            case "/FlateDecode":
                return undoPredictor(inflate(data), parameters instanceof PdfDictionary ? (PdfDictionary) parameters : new PdfDictionary());
            case "/ASCIIHexDecode":
                return asciiHexDecode(data);
            default:
                return ascii85Decode(data);
        }
    }

    // Inflates; a truncated stream gives what it holds.
    private static byte[] inflate(byte[] data) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            if (out.size() == 0) {
                throw new IOException("bad FlateDecode data", e);
            }
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    // Undoes a predictor: 2 is TIFF's horizontal differencing (8 bits a component), 10 and up
    // are PNG's, a filter type byte before each row.
    private static byte[] undoPredictor(byte[] data, PdfDictionary parameters) {
        int predictor = intParameter(parameters, "Predictor", 1);
        if (predictor < 2) {
            return data;
        }
        int colors = intParameter(parameters, "Colors", 1), bits = intParameter(parameters, "BitsPerComponent", 8);
        int pixel = Math.max(1, colors * bits / 8), row = (intParameter(parameters, "Columns", 1) * colors * bits + 7) / 8;
        if (predictor == 2) {
            for (int start = 0; start < data.length; start += row) {
                for (int k = start + pixel; k < Math.min(start + row, data.length); k++) {
                    data[k] += data[k - pixel];
                }
            }
            return data;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] previous = new byte[row], current = new byte[row];
        for (int at = 0; at < data.length; at += row + 1) {
            int type = data[at];
            System.arraycopy(data, at + 1, current, 0, Math.min(row, data.length - at - 1));
            for (int k = 0; k < row; k++) {
                int left = k >= pixel ? current[k - pixel] & 0xFF : 0, up = previous[k] & 0xFF;
                int corner = k >= pixel ? previous[k - pixel] & 0xFF : 0;
                // An unknown filter type byte leaves the row as it was read, whereas the library's
                // PNG predictor decoding throws on it.
                switch (type) {
                    case 1:
                        current[k] += left;
                        break;
                    case 2:
                        current[k] += up;
                        break;
                    case 3:
                        current[k] += (left + up) / 2;
                        break;
                    case 4: {
                        int estimate = left + up - corner;
                        int pa = Math.abs(estimate - left), pb = Math.abs(estimate - up), pc = Math.abs(estimate - corner);
                        current[k] += pa <= pb && pa <= pc ? left : pb <= pc ? up : corner;
                    }
                }
            }
            out.write(current, 0, row);
            byte[] swap = previous;
            previous = current;
            current = swap;
        }
        return out.toByteArray();
    }

    private static int intParameter(PdfDictionary parameters, String key, int otherwise) {
        PdfNumber value = parameters.getAsNumber(new PdfName(key));
        return value == null ? otherwise : (int) value.value;
    }

    // Hex digits up to >, white space skipped; an odd last digit is followed by 0.
    static byte[] asciiHexDecode(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int high = -1;
        for (byte b : data) {
            int digit = Character.digit(b, 16);
            if (b == '>') {
                break;
            } else if (digit < 0) {
                continue;
            } else if (high < 0) {
                high = digit;
            } else {
                out.write(high << 4 | digit);
                high = -1;
            }
        }
        if (high >= 0) {
            out.write(high << 4);
        }
        return out.toByteArray();
    }

    // Groups of five characters ! to u give four bytes, z gives four zeros, ~> ends the data; a
    // last group of n characters gives n - 1 bytes.
    private static byte[] ascii85Decode(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long group = 0;
        int count = 0;
        for (byte b : data) {
            if (b == '~') {
                break;
            } else if (b == 'z' && count == 0) {
                out.writeBytes(new byte[4]);
            } else if (b >= '!' && b <= 'u') {
                group = group * 85 + b - '!';
                if (++count == 5) {
                    out.writeBytes(new byte[]{(byte) (group >> 24), (byte) (group >> 16), (byte) (group >> 8), (byte) group});
                    group = 0;
                    count = 0;
                }
            }
        }
        if (count > 1) {
            for (int k = count; k < 5; k++) {
                group = group * 85 + 84;
            }
            for (int k = 0; k < count - 1; k++) {
                out.write((int) (group >> (24 - 8 * k)));
            }
        }
        return out.toByteArray();
    }
}
