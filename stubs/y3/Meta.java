// Stand-in for the PDF library's meta data element: its type and content.
package y3;

public class Meta {
    public final int type;
    public final String content;

    public Meta(int kind, String text) {
        this.type = kind;
        this.content = text;
    }
}
