package Q2;

import kotlinx.serialization.internal.IntSerializer;

/** R8's name for kotlinx.serialization.internal.IntSerializer; a is its INSTANCE. */
public final class B_2 extends M2.a_2.Of {
    public static final B_2 a = new B_2();

    private B_2() { super(IntSerializer.INSTANCE); }
}
