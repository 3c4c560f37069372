package Q2;

import kotlinx.serialization.internal.LongSerializer;

/** R8's name for kotlinx.serialization.internal.LongSerializer; a is its INSTANCE. */
public final class H extends M2.a_2.Of {
    public static final H a = new H();

    private H() { super(LongSerializer.INSTANCE); }
}
