/*
 * Only seven CompositeDecoder calls are exposed here; float, double and nullable elements have no
 * method.
 */
package P2;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/** R8's name for kotlinx.serialization.encoding.CompositeDecoder: wraps the real one. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class a_2 {
    public final CompositeDecoder decoder;

    public a_2(CompositeDecoder decoder) { this.decoder = decoder; }

    public int e(SerialDescriptor d) { return decoder.decodeElementIndex(d); }
    public String a(SerialDescriptor d, int i) { return decoder.decodeStringElement(d, i); }
    public int h(SerialDescriptor d, int i) { return decoder.decodeIntElement(d, i); }
    public long z(SerialDescriptor d, int i) { return decoder.decodeLongElement(d, i); }
    public boolean g(SerialDescriptor d, int i) { return decoder.decodeBooleanElement(d, i); }
    public Object v(SerialDescriptor d, int i, DeserializationStrategy s, Object previous) { return decoder.decodeSerializableElement(d, i, s, previous); }
    public void l(SerialDescriptor d) { decoder.endStructure(d); }
}
