// Stand-in for the PDF library's base font; nothing here creates one.
package E3;

public abstract class c_2 {
    // Writes the font at the given reference with the values of its type.
    public abstract void o(Z0_2 writer, E0 reference, Object[] values) throws Exception;
}
