package P2;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/** R8's name for kotlinx.serialization.encoding.Decoder: wraps the real decoder. */
public final class b_2 {
    public final Decoder decoder;

    public b_2(Decoder decoder) { this.decoder = decoder; }

    public a_2 r(SerialDescriptor descriptor) { return new a_2(decoder.beginStructure(descriptor)); }
}
