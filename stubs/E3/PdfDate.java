// Stand-in for the PDF library's date string, D:yyyyMMddHHmmss+hh'mm' for now.
package E3;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PdfDate extends PdfString {
    public PdfDate() {
        super(now());
    }

    private static String now() {
        String zone = new SimpleDateFormat("Z").format(new Date());
        return "D:" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + zone.substring(0, 3) + "'" + zone.substring(3) + "'";
    }

    // The XMP form of a PDF date: D:20261215160304+01'00' gives 2026-12-15T16:03:04+01:00.
    public static String toXmpDate(String date) {
        // Needs the full date down to the seconds plus a zone offset or Z, else substring throws;
        // the library's conversion also accepts shorter dates.
        String d = date.startsWith("D:") ? date.substring(2) : date;
        String time = d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8) + "T" + d.substring(8, 10)
                + ":" + d.substring(10, 12) + ":" + d.substring(12, 14);
        return d.length() > 14 && d.charAt(14) == 'Z' ? time + "Z" : time + d.substring(14, 17) + ":" + d.substring(18, 20);
    }
}
