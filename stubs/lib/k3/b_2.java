package k3;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** An R8 bag of relocated statics. */
public final class b_2 {
    private b_2() {}

    /** kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable. */
    public static KSerializer C(KSerializer serializer) { return BuiltinSerializersKt.getNullable(serializer); }
}
