/*
 * Converts a progress record of two ints and a message string to and from a kotlinx.serialization
 * format. The static block registers done, total and message as optional elements at indices 0 to
 * 2. deserialize reads them in any order into locals plus a presence mask, then calls the
 * constructor. serialize writes each element unless it equals its default (0 or "") and the w
 * check on the encoder object is false.
 */
package com.valsanor.reader.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import app.api.dto.BookSearchProgressDto;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import Q2.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import S2.s_2;

import e2.c_2;

import kotlin.jvm.internal.Intrinsics;

@c_2
public final class BookSearchProgressDto$$serializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so it is already non-null when it is passed to the
     * descriptor constructor.
     */
    public static final BookSearchProgressDto$$serializer INSTANCE = new BookSearchProgressDto$$serializer();
    private static final SerialDescriptor descriptor;

    static {
        // 3 is the element count and matches the three addElement calls below.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.BookSearchProgressDto", BookSearchProgressDto$$serializer.INSTANCE, 3);
        generatedDescriptor.addElement("done", true);
        generatedDescriptor.addElement("total", true);
        generatedDescriptor.addElement("message", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // An absent element leaves message null, or done and total at 0, with its mask bit clear.
        String message = null;
        boolean reading = true;
        // each set bit marks an element that was present in the input
        int mask = 0;
        int done = 0;
        int total = 0;
        while (reading) {
            // -1 ends the loop, and indices 0, 1 and 2 set bits 1, 2 and 4; for example, input
            // with only total and message gives mask 2 | 4 = 6.
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                done = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                total = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 1);
                mask |= 2;
            } else {
                // Only index 2 is left at this point, so any other index throws, including a
                // negative one other than -1.
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                message = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                mask |= 4;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // The mask comes first, then done, total and message in element order.
        return new BookSearchProgressDto(mask, done, total, message);
    }

    @Override
    public void serialize(s_2 encoder, Object obj) {
        BookSearchProgressDto value = (BookSearchProgressDto) obj;
        SerialDescriptor serialDescriptor = descriptor;
        s_2 compositeEncoderBeginStructure = encoder.a(serialDescriptor);
        // done = 0 is skipped unless w passes; done = 3 goes to l with index 0.
        if (compositeEncoderBeginStructure.w(serialDescriptor) || value.done != 0) {
            compositeEncoderBeginStructure.l(0, value.done, serialDescriptor);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || value.total != 0) {
            compositeEncoderBeginStructure.l(1, value.total, serialDescriptor);
        }
        // A null message does not equal "" under Intrinsics.areEqual and so is passed to u.
        if (compositeEncoderBeginStructure.w(serialDescriptor) || !Intrinsics.areEqual(value.message, "")) {
            compositeEncoderBeginStructure.u(serialDescriptor, 2, value.message);
        }
        compositeEncoderBeginStructure.v(serialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Array order must match the element indices: two int serializers, then the string
        // serializer.
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
