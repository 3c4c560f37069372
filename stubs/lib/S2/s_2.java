package S2;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * R8's name for the JSON encoder, used both as kotlinx.serialization.encoding.Encoder (a, beginStructure)
 * and as CompositeEncoder (the element calls): wraps the real one.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class s_2 {
    private final Encoder encoder;
    private final CompositeEncoder out;
    private SerialDescriptor pendingDescriptor;
    private int pendingIndex;

    public s_2(Encoder encoder) { this.encoder = encoder; this.out = null; }

    private s_2(CompositeEncoder out) { this.encoder = null; this.out = out; }

    public s_2 a(SerialDescriptor d) { return new s_2(encoder.beginStructure(d)); }
    public s_2 beginStructure(SerialDescriptor d) { return a(d); }
    /** shouldEncodeElementDefault: R8 dropped the index, which the JSON encoder does not read. */
    public boolean w(SerialDescriptor d) { return out.shouldEncodeElementDefault(d, 0); }
    public void u(SerialDescriptor d, int i, String v) { out.encodeStringElement(d, i, v); }
    public void encodeStringElement(SerialDescriptor d, int i, String v) { u(d, i, v); }
    /** encodeIntElement with R8's parameter order. */
    public void l(int i, int v, SerialDescriptor d) { out.encodeIntElement(d, i, v); }
    public void c(SerialDescriptor d, int i, boolean v) { out.encodeBooleanElement(d, i, v); }
    public void encodeBooleanElement(SerialDescriptor d, int i, boolean v) { c(d, i, v); }
    public void n(SerialDescriptor d, int i, long v) { out.encodeLongElement(d, i, v); }
    public void encodeLongElement(SerialDescriptor d, int i, long v) { n(d, i, v); }
    public void q(SerialDescriptor d, int i, SerializationStrategy s, Object v) { out.encodeSerializableElement(d, i, s, v); }
    public void p(SerialDescriptor d, int i, SerializationStrategy s, Object v) { out.encodeNullableSerializableElement(d, i, s, v); }
    /** g(d, i) then f(double) or h(float): encodeDoubleElement / encodeFloatElement, inlined by R8. */
    public void g(SerialDescriptor d, int i) { pendingDescriptor = d; pendingIndex = i; }
    public void f(double v) { out.encodeDoubleElement(pendingDescriptor, pendingIndex, v); }
    public void h(float v) { out.encodeFloatElement(pendingDescriptor, pendingIndex, v); }
    public void v(SerialDescriptor d) { out.endStructure(d); }
    public void endStructure(SerialDescriptor d) { v(d); }
}
