// Stand-in for the PDF library's table of changed objects: entries X, count Y.
package E3;

public class L_2 {
    public K_2[] X = new K_2[0];
    public int Y;
}
