package Q2;

import kotlinx.serialization.internal.StringSerializer;

/** R8's name for kotlinx.serialization.internal.StringSerializer; a is its INSTANCE. */
public final class Z_2 extends M2.a_2.Of {
    public static final Z_2 a = new Z_2();

    private Z_2() { super(StringSerializer.INSTANCE); }
}
