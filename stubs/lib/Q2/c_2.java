package Q2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** R8's name for ArrayListSerializer: hands on to kotlinx ListSerializer(element). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class c_2 implements M2.a_2 {
    private final KSerializer real;

    public c_2(KSerializer<?> elementSerializer) { real = BuiltinSerializersKt.ListSerializer(elementSerializer); }

    @Override public SerialDescriptor getDescriptor() { return real.getDescriptor(); }
    @Override public void serialize(Encoder encoder, Object value) { real.serialize(encoder, value); }
    @Override public Object deserialize(Decoder decoder) { return real.deserialize(decoder); }
}
