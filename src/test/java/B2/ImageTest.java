/*
 * The helpers write a one-page PDF through Pdfs, run it through a g_2 built with the quality and
 * both paths and its l(), and read the output back, so each test checks only the written objects.
 * Images keep their object numbers from 4 on, in the order given, and jpeg() finds them by those
 * numbers.
 */
package B2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import E3.FileStream;
import E3.PdfName;
import E3.PdfReader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A compressed PDF's images: each image stream comes out as a JPEG, scaled to at most 612 x 816.
// One that the platform cannot decode, such as 8-bit CMYK (a TIFF), stays as it was.
@RunWith(RobolectricTestRunner.class)
public class ImageTest {
    static String image(String dictionary, byte[] data) {
        // Pdfs.stream adds /Length from the data, so the dictionary passed must not carry one.
        return Pdfs.stream("/Type /XObject /Subtype /Image " + dictionary, data);
    }

    // A deflated RGB image whose red grows to the right and green downwards.
    static String rgb(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream zip = new DeflaterOutputStream(out)) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // At the middle of a 2000 x 1000 image, x = 1000 and y = 500, this gives 1000
                    // * 255 / 2000 = 127 red and 127 green, with blue always 128.
                    zip.write(new byte[]{(byte) (x * 255 / width), (byte) (y * 255 / height), (byte) 128});
                }
            }
        }
        return image("/Width " + width + " /Height " + height + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode",
                out.toByteArray());
    }

    // A PDF whose page shows the given images as objects 4, 5 and so on.
    static File pdf(String... images) throws Exception {
        String[] objects = new String[3 + images.length];
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < images.length; i++) {
            objects[3 + i] = images[i];
            // For two images the names read /I0 4 0 R /I1 5 0 R, matching the numbers they are
            // placed at.
            names.append("/I").append(i).append(' ').append(i + 4).append(" 0 R ");
        }
        objects[0] = "<< /Type /Catalog /Pages 2 0 R >>";
        objects[1] = "<< /Type /Pages /Kids [3 0 R] /Count 1 >>";
        objects[2] = "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /XObject << " + names + ">> >> >>";
        return Pdfs.write(false, "/Root 1 0 R", objects);
    }

    static PdfReader compress(int quality, String... images) throws Exception {
        File out = Pdfs.temp("out");
        new g_2(pdf(images).getPath(), quality, out.getPath(), 0).l();
        return Pdfs.read(out);
    }

    // The JPEG of object number, checked against its dictionary, and its colour in the middle.
    static int jpeg(PdfReader reader, int number, int width, int height) {
        // The cast assumes the object is a stream, as every image here is.
        FileStream stream = (FileStream) reader.getPdfObject(number);
        assertEquals(PdfName.DCT_DECODE, stream.get(PdfName.FILTER));
        assertEquals(PdfName.DEVICE_RGB, stream.get(PdfName.COLOR_SPACE));
        assertEquals(8, (int) stream.getAsNumber(PdfName.BITS_PER_COMPONENT).value);
        // The raw stream bytes decode as an image directly because DCTDecode data is a whole JPEG
        // file.
        Bitmap bitmap = BitmapFactory.decodeByteArray(stream.bytes, 0, stream.bytes.length);
        assertEquals(width, (int) stream.getAsNumber(PdfName.WIDTH).value);
        assertEquals(height, (int) stream.getAsNumber(PdfName.HEIGHT).value);
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
        return bitmap.getPixel(width / 2, height / 2);
    }

    static void near(int expected, int actual) {
        for (int shift = 0; shift < 24; shift += 8) {
            // Only red, green and blue are compared (shift below 24), each within 11 either way,
            // since JPEG is lossy.
            assertTrue(Integer.toHexString(actual), Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) < 12);
        }
    }

    @Test
    public void imagesBecomeScaledJpegs() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap blue = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        blue.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PdfReader reader = compress(80, rgb(2000, 1000),
                image("/Width 40 /Height 30 /ColorSpace /DeviceGray /BitsPerComponent 8", new byte[1200]),
                image("/Width 2 /Height 2 /ColorSpace [/Indexed /DeviceRGB 1 <FF000000FF00>] /BitsPerComponent 8",
                        new byte[]{1, 1, 1, 1}),
                image("/Width 50 /Height 40 /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode", jpeg.toByteArray()),
                image("/Width 2 /Height 2 /ColorSpace /DeviceCMYK /BitsPerComponent 8", new byte[16]));

        // 2000 x 1000 is scaled by 612 / 2000 to 612 x 306; the middle pixel comes from near
        // (1000, 500), hence about 127, 127, 128.
        near(Color.rgb(127, 127, 128), jpeg(reader, 4, 612, 306));
        // The 40 x 30 gray image is below the limit and keeps its size, and its all-zero samples
        // are black.
        near(Color.BLACK, jpeg(reader, 5, 40, 30));
        // Every sample is palette index 1, expected as green.
        near(Color.GREEN, jpeg(reader, 6, 2, 2));
        near(Color.BLUE, jpeg(reader, 7, 50, 40));
        // 8-bit CMYK is not turned into a JPEG, so object 8 keeps its colour space.
        assertEquals(PdfName.DEVICE_CMYK, ((FileStream) reader.getPdfObject(8)).get(PdfName.COLOR_SPACE));
    }

    @Test
    public void lowerQualityGivesFewerBytes() throws Exception {
        // The same 300 x 200 image at quality 95 and 20, compared by the stream length of object
        // 4.
        int high = ((FileStream) compress(95, rgb(300, 200)).getPdfObject(4)).bytes.length;
        int low = ((FileStream) compress(20, rgb(300, 200)).getPdfObject(4)).bytes.length;
        assertTrue(low + " < " + high, low < high);
    }

    @Test
    public void sixteenBitCmykIsRefused() {
        B3.UnsupportedPdfException refused = assertThrows(B3.UnsupportedPdfException.class,
                () -> compress(80, image("/Width 2 /Height 2 /ColorSpace /DeviceCMYK /BitsPerComponent 16", new byte[32])));
        // The text comes from the stub Messages, which makes the key's "1" part into the depth 16.
        assertEquals("the color depth 16 is not supported", refused.getMessage());
    }
}
