// Stand-in for the PDF library's document body: the objects the writer will write, by number.
// New numbers start after the last number of the reader.
package E3;

import java.util.TreeMap;

public class g1_2 {
    final TreeMap<Integer, h1_2> c = new TreeMap<>();
    private int next;

    public g1_2(Z0_2 writer) {
        this.next = writer.V0 != null ? writer.V0.d.size() : 1;
    }

    // Adds the object under a new number.
    public h1_2 a(L0_2 object) {
        return b(object, e().Z, 0, true);
    }

    // Adds the object under the given number; only a packable object may go into an object
    // stream.
    public h1_2 b(L0_2 object, int number, int generation, boolean packable) {
        h1_2 indirect = new h1_2(number, generation, object, packable);
        c.put(number, indirect);
        next = Math.max(next, number + 1);
        return indirect;
    }

    // The next free number.
    public int d() {
        return next;
    }

    // Takes the next free number for a new reference.
    public E0 e() {
        return new E0(next++, 0);
    }
}
