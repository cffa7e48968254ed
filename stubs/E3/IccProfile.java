// Stand-in for the PDF library's ICC profile: it accepts only bytes with a profile's header.
package E3;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class IccProfile {
    // A profile starts with its size and has the signature acsp at byte 36.
    public static void check(byte[] profile) throws IOException {
        if (profile.length < 128 || !new String(profile, 36, 4, StandardCharsets.ISO_8859_1).equals("acsp")) {
            throw new IOException("invalid ICC profile");
        }
    }
}
