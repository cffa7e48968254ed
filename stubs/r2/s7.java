// Stand-in for the logging library's options, copied from the builder.
package r2;

import p2.g4_2;

public class s7 {
    public final boolean h;
    public final Boolean f;

    public s7(g4_2 builder) {
        this.h = builder.h;
        this.f = builder.f;
    }
}
