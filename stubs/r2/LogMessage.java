// Stand-in for the logging library's outer message, which wraps the event to encode.
package r2;

import w.LogEvent;

public class LogMessage {
    public final LogEvent event;

    public LogMessage(LogEvent event) {
        this.event = event;
    }
}
