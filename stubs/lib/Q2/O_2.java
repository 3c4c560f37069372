package Q2;

import O2.f_2;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** R8's name for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor; m() is addElement. */
public final class O_2 extends PluginGeneratedSerialDescriptor implements f_2 {
    /**
     * Adds nothing to the library descriptor beyond the f_2 type.
     */
    public O_2(String serialName, GeneratedSerializer<?> serializer, int elementsCount) { super(serialName, serializer, elementsCount); }

    public void m(String name, boolean isOptional) { addElement(name, isOptional); }
}
