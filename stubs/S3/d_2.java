// Stand-in for the PDF library's XMP serialisation options: b is the padding.
package S3;

public class d_2 {
    public int b;
}
