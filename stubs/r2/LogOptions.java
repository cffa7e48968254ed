// Stand-in for the logging library's options, copied from the builder.
package r2;

import p2.LogOptionsBuilder;

public class LogOptions {
    public final boolean h;
    public final Boolean f;

    public LogOptions(LogOptionsBuilder builder) {
        this.h = builder.h;
        this.f = builder.f;
    }
}
