/*
 * Of hands all three KSerializer calls to the wrapped kotlinx serializer unchanged.
 */
package M2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** R8's name for kotlinx.serialization.KSerializer. */
public interface a_2 extends KSerializer<Object> {

    /** A real serializer handed over under this type (the Q2 builtins). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    abstract class Of implements a_2 {
        private final KSerializer real;

        protected Of(KSerializer<?> real) { this.real = real; }

        @Override public SerialDescriptor getDescriptor() { return real.getDescriptor(); }
        @Override public void serialize(Encoder encoder, Object value) { real.serialize(encoder, value); }
        @Override public Object deserialize(Decoder decoder) { return real.deserialize(decoder); }
    }
}
