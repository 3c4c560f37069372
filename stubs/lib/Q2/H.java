package Q2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;

/** R8's name for kotlinx.serialization.internal.LongSerializer; a is its INSTANCE, handing on to the real one. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class H implements M2.a_2 {
    public static final H a = new H();
    private static final KSerializer real = LongSerializer.INSTANCE;

    @Override public SerialDescriptor getDescriptor() { return real.getDescriptor(); }
    @Override public void serialize(Encoder encoder, Object value) { real.serialize(encoder, value); }
    @Override public Object deserialize(Decoder decoder) { return real.deserialize(decoder); }
}
