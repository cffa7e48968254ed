// Stand-in for the PDF library's image kind: the format the bytes of an extracted image are in.
package N3;

public enum ImageKind {
    JBIG2, JPG, JP2, CCITT, PNG
}
