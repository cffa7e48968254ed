// Stand-in for the PDF library's reference read from a file, resolved through its reader.
package E3;

public class U_2 extends E0 {
    public final V0_2 f0;

    public U_2(V0_2 reader, int number, int generation) {
        super(number, generation);
        this.f0 = reader;
    }
}
