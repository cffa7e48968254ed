// Stand-in for the PDF library's conformance checks of written objects; this writer claims no
// conformance level, so there is nothing to check.
package E3;

public class ConformanceChecks {
    public static void checkConformance(PdfWriter writer, int kind, Object object) {
    }
}
