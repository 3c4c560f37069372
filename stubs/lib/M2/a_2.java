package M2;

import kotlinx.serialization.KSerializer;

/** R8's name for kotlinx.serialization.KSerializer. */
public interface a_2 extends KSerializer<Object> {
}
