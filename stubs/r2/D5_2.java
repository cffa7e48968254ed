// Stand-in for the logging library's outer message, which wraps the event to encode.
package r2;

import w.s0_2;

public class D5_2 {
    public final s0_2 a;

    public D5_2(s0_2 event) {
        this.a = event;
    }
}
