// Stand-in for the logging library's protobuf encoder and its configuration: the tables of
// encoders by class, filled by LogEncoders, that a firebase-encoders ProtobufEncoder is built from.
package r2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import java.util.HashMap;
import java.util.Map;

public class ProtoEncoder implements EncoderConfig<ProtoEncoder> {
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    // The encoder for classes found in neither table; null keeps the library's own, which throws.
    public final ObjectEncoder<Object> fallbackEncoder;

    public ProtoEncoder() {
        this(new HashMap<>(), new HashMap<>(), null);
    }

    public ProtoEncoder(Map<Class<?>, ObjectEncoder<?>> a, Map<Class<?>, ValueEncoder<?>> b, ObjectEncoder<Object> c) {
        this.objectEncoders = a;
        this.valueEncoders = b;
        this.fallbackEncoder = c;
    }

    // A class has one encoder, of one kind: registering one kind drops the other.
    @Override
    public <U> ProtoEncoder registerEncoder(Class<U> type, ObjectEncoder<? super U> encoder) {
        objectEncoders.put(type, encoder);
        valueEncoders.remove(type);
        return this;
    }

    @Override
    public <U> ProtoEncoder registerEncoder(Class<U> type, ValueEncoder<? super U> encoder) {
        valueEncoders.put(type, encoder);
        objectEncoders.remove(type);
        return this;
    }

    public byte[] encode(LogMessage message) {
        ProtobufEncoder.Builder builder = ProtobufEncoder.builder();
        objectEncoders.forEach((type, encoder) -> builder.registerEncoder((Class) type, (ObjectEncoder) encoder));
        valueEncoders.forEach((type, encoder) -> builder.registerEncoder((Class) type, (ValueEncoder) encoder));
        if (fallbackEncoder != null) {
            builder.registerFallbackEncoder(fallbackEncoder);
        }
        return builder.build().encode(message);
    }
}
