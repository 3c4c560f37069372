package Q2;

import kotlinx.serialization.internal.BooleanSerializer;

/** R8's name for kotlinx.serialization.internal.BooleanSerializer; a is its INSTANCE. */
public final class f_2 extends M2.a_2.Of {
    public static final f_2 a = new f_2();

    private f_2() { super(BooleanSerializer.INSTANCE); }
}
