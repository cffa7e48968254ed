// Stand-in for the logging library's event, which carries the options it is logged with.
package w;

import r2.LogOptions;

public class LogEvent {
    public LogOptions options;
}
