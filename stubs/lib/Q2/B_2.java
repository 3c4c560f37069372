package Q2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;

/** R8's name for kotlinx.serialization.internal.IntSerializer; a is its INSTANCE, handing on to the real one. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class B_2 implements M2.a_2 {
    public static final B_2 a = new B_2();
    private static final KSerializer real = IntSerializer.INSTANCE;

    @Override public SerialDescriptor getDescriptor() { return real.getDescriptor(); }
    @Override public void serialize(Encoder encoder, Object value) { real.serialize(encoder, value); }
    @Override public Object deserialize(Decoder decoder) { return real.deserialize(decoder); }
}
