package Q2;

import M2.a_2;
import O2.f_2;
import P2.b_2;
import S2.s_2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * R8's name for kotlinx.serialization.internal.GeneratedSerializer: c() childSerializers,
 * a() deserialize, b() serialize, d() getDescriptor; the real members hand on to them.
 */
public interface w_2 extends a_2, GeneratedSerializer<Object> {
    a_2[] c();
    Object a(b_2 decoder);
    void b(s_2 encoder, Object value);
    f_2 d();

    @Override default KSerializer<?>[] childSerializers() { return c(); }
    @Override default Object deserialize(Decoder decoder) { return a(new b_2(decoder)); }
    @Override default void serialize(Encoder encoder, Object value) { b(new s_2(encoder), value); }
    @Override default SerialDescriptor getDescriptor() { return d(); }
}
