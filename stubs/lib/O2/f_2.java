package O2;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** R8's name for kotlinx.serialization.descriptors.SerialDescriptor (Q2.O_2 is the real descriptor under it). */
public interface f_2 extends SerialDescriptor {
}
