package Q2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

/** R8's name for LinkedHashMapSerializer with its String key folded in: hands on to kotlinx MapSerializer(String, value). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class D_2 implements M2.a_2 {
    private final KSerializer real;

    public D_2(KSerializer<?> valueSerializer) { real = BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, valueSerializer); }

    @Override public SerialDescriptor getDescriptor() { return real.getDescriptor(); }
    @Override public void serialize(Encoder encoder, Object value) { real.serialize(encoder, value); }
    @Override public Object deserialize(Decoder decoder) { return real.deserialize(decoder); }
}
