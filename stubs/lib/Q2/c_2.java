package Q2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** R8's name for ArrayListSerializer: kotlinx ListSerializer(element). */
public final class c_2 extends M2.a_2.Of {
    public c_2(KSerializer<?> elementSerializer) { super(BuiltinSerializersKt.ListSerializer(elementSerializer)); }
}
