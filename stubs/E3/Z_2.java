// Stand-in for a part of the PDF library's document structure that nothing here uses.
package E3;

public class Z_2 {
}
