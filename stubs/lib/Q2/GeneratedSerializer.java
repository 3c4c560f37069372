package Q2;

import M2.a_2;
import S2.s_2;
import kotlinx.serialization.encoding.Encoder;

/** kotlinx.serialization.internal.GeneratedSerializer whose serialize takes R8's encoder S2.s_2. */
public interface GeneratedSerializer extends a_2, kotlinx.serialization.internal.GeneratedSerializer<Object> {
    void serialize(s_2 encoder, Object value);

    /**
     * Wraps each library encoder in a new s_2.
     */
    @Override default void serialize(Encoder encoder, Object value) { serialize(new s_2(encoder), value); }
}
