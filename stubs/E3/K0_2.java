// Stand-in for the PDF library's optional-content properties dictionary.
package E3;

public class K0_2 extends m0_2 {
}
