// Stand-in for the logging library's encoder registrations (a firebase-encoders Configurator):
// each logged class gets an encoder writing its fields under their own protobuf tags.
package r2;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.encoders.proto.AtProtobuf;

import w.LogEvent;

public final class LogEncoders implements Configurator {
    // The shared instance, made by the first createInstance().
    public static LogEncoders instance;

    private static final FieldDescriptor EVENT = field("event", 1);
    private static final FieldDescriptor OPTIONS = field("options", 1);
    private static final FieldDescriptor H = field("h", 1);
    private static final FieldDescriptor F = field("f", 2);

    private static FieldDescriptor field(String name, int tag) {
        return FieldDescriptor.builder(name).withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    public static void createInstance() {
        if (instance == null) {
            instance = new LogEncoders();
        }
    }

    // LogMessage holds the event, the event holds the options, and the options are two booleans.
    @Override
    public void configure(EncoderConfig<?> config) {
        config.registerEncoder(LogMessage.class, (LogMessage message, ObjectEncoderContext out) -> out.add(EVENT, message.event));
        config.registerEncoder(LogEvent.class, (LogEvent event, ObjectEncoderContext out) -> out.add(OPTIONS, event.options));
        config.registerEncoder(LogOptions.class, (LogOptions options, ObjectEncoderContext out) -> out.add(H, options.h).add(F, options.f));
    }
}
