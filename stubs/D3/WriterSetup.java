// Stand-in for the PDF library's one-time set-up before writing; this stand-in needs none.
package D3;

public class WriterSetup {
    public static void setUp() {
    }
}
