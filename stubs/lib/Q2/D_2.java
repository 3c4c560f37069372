package Q2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/** R8's name for LinkedHashMapSerializer with its String key folded in: kotlinx MapSerializer(String, value). */
public final class D_2 extends M2.a_2.Of {
    public D_2(KSerializer<?> valueSerializer) { super(BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, valueSerializer)); }
}
