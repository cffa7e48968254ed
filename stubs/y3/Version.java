// Stand-in for the PDF library's version information. g_2 keeps an earlier producer only when
// the version text carries the library's marker, so this text carries it.
package y3;

public class Version {
    private static final Version VERSION = new Version();

    public String version = "iText\u00ae-compatible stand-in 1.0";

    public static Version getInstance() {
        return VERSION;
    }
}
