// Stand-in for the logging library's outer message, which wraps the event to encode.
package r2;

import w.LogEvent;

public class LogMessage {
    public final LogEvent a;

    public LogMessage(LogEvent event) {
        this.a = event;
    }
}
