// Stand-in for a helper of the PDF library that is created and dropped; it holds nothing.
package L3;

public class c_2 {
}
