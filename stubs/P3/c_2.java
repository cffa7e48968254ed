// Stand-in for the PDF library's XMP entry points, handing on to xmpcore.
package P3;

import Q3.g_2;
import S3.d_2;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.options.SerializeOptions;

import java.io.OutputStream;

public class c_2 {
    public static g_2 a(byte[] packet) throws b_2 {
        try {
            return new g_2(XMPMetaFactory.parseFromBuffer(packet));
        } catch (XMPException e) {
            throw new b_2(e);
        }
    }

    public static void b(g_2 metadata, OutputStream out, d_2 options) throws b_2 {
        try {
            XMPMetaFactory.serialize(metadata.a, out, new SerializeOptions().setPadding(options.b));
        } catch (XMPException e) {
            throw new b_2(e);
        }
    }
}
