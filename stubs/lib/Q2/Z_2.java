package Q2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

/** R8's name for kotlinx.serialization.internal.StringSerializer; a is its INSTANCE, handing on to the real one. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Z_2 implements M2.a_2 {
    public static final Z_2 a = new Z_2();
    private static final KSerializer real = StringSerializer.INSTANCE;

    @Override public SerialDescriptor getDescriptor() { return real.getDescriptor(); }
    @Override public void serialize(Encoder encoder, Object value) { real.serialize(encoder, value); }
    @Override public Object deserialize(Decoder decoder) { return real.deserialize(decoder); }
}
