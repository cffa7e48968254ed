// Stand-in for the PDF library's parsed XMP metadata, handing on to xmpcore.
package Q3;

import P3.b_2;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;

public class g_2 {
    public final XMPMeta a;

    public g_2(XMPMeta metadata) {
        this.a = metadata;
    }

    public void b(String namespace, String name, String value) throws b_2 {
        try {
            a.setProperty(namespace, name, value);
        } catch (XMPException e) {
            throw new b_2(e);
        }
    }
}
