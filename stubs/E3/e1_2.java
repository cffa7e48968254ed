// Stand-in for the PDF library's form template; nothing here creates one.
package E3;

public abstract class e1_2 {
    // The template holding the resources, its type, bounding box, matrix and content.
    public e1_2 o0;
    public int m0;
    public y3.s_2 p0;
    public c0_2 q0;
    public f1_2 X = new f1_2();

    // The resources.
    public abstract m0_2 f();

    // The reference the template is written at.
    public abstract E0 f0();

    // Finishes the content before it is read.
    public void K() {
    }
}
