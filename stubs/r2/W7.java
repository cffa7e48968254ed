// Stand-in for the logging library's encoder registrations (a firebase-encoders Configurator):
// each logged class gets an encoder writing its fields under their own protobuf tags.
package r2;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.encoders.proto.AtProtobuf;

import w.s0_2;

public final class W7 implements Configurator {
    // The shared instance, made by the first b().
    public static W7 Z;

    private static final FieldDescriptor EVENT = field("event", 1);
    private static final FieldDescriptor OPTIONS = field("options", 1);
    private static final FieldDescriptor H = field("h", 1);
    private static final FieldDescriptor F = field("f", 2);

    private static FieldDescriptor field(String name, int tag) {
        return FieldDescriptor.builder(name).withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    public static void b() {
        if (Z == null) {
            Z = new W7();
        }
    }

    public void a(L_2 config) {
        configure(config);
    }

    // D5_2 holds the event, the event holds the options, and the options are two booleans.
    @Override
    public void configure(EncoderConfig<?> config) {
        config.registerEncoder(D5_2.class, (D5_2 message, ObjectEncoderContext out) -> out.add(EVENT, message.a));
        config.registerEncoder(s0_2.class, (s0_2 event, ObjectEncoderContext out) -> out.add(OPTIONS, event.a));
        config.registerEncoder(s7.class, (s7 options, ObjectEncoderContext out) -> out.add(H, options.h).add(F, options.f));
    }
}
