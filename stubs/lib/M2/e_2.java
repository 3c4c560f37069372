package M2;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.UnknownFieldException;

/** R8's name for kotlinx.serialization.UnknownFieldException (final there): the same exception, its message taken from it. */
public final class e_2 extends SerializationException {
    public e_2(int index) { super(new UnknownFieldException(index).getMessage()); }
}
