// Stand-in for the logging library's event, which carries the options it is logged with.
package w;

import r2.s7;

public class s0_2 {
    public s7 a;
}
