// Stand-in for the PDF library's document information dictionary.
package E3;

public class p0_2 extends m0_2 {
}
