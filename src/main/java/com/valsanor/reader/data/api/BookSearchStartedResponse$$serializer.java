/*
 * Converts a response holding a single taskId string to and from a kotlinx.serialization format.
 * The descriptor has one optional element at index 0. deserialize records whether it was present
 * in a mask that is either 0 or 1. serialize writes taskId unless it equals "" and the w check on
 * the encoder object fails.
 */
package com.valsanor.reader.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import app.api.dto.BookSearchStartedResponse;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import Q2.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import S2.s_2;

import e2.c_2;

import kotlin.jvm.internal.Intrinsics;

@c_2
public final class BookSearchStartedResponse$$serializer implements GeneratedSerializer {
    public static final BookSearchStartedResponse$$serializer INSTANCE = new BookSearchStartedResponse$$serializer();
    private static final SerialDescriptor descriptor;

    static {
        // 1 is the element count and matches the single addElement call.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.BookSearchStartedResponse", BookSearchStartedResponse$$serializer.INSTANCE, 1);
        generatedDescriptor.addElement("taskId", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        String taskId = null;
        boolean reading = true;
        // set to 1 once the only element has been read
        int mask = 0;
        while (reading) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                // taskId at index 0 is the only element, so any index except -1 and 0 throws.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                taskId = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                // With one element, plain assignment works in place of OR; a repeated taskId keeps
                // the mask at 1 and the last value read.
                mask = 1;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Here the value comes first and the mask second, the reverse of the argument order in the
        // other constructor calls in these serializers.
        return new BookSearchStartedResponse(taskId, mask);
    }

    @Override
    public void serialize(s_2 encoder, Object obj) {
        BookSearchStartedResponse value = (BookSearchStartedResponse) obj;
        SerialDescriptor serialDescriptor = descriptor;
        s_2 compositeEncoderBeginStructure = encoder.a(serialDescriptor);
        // An empty taskId is left out unless w passes; a null one does not equal "" and is passed
        // to u.
        if (compositeEncoderBeginStructure.w(serialDescriptor) || !Intrinsics.areEqual(value.taskId, "")) {
            compositeEncoderBeginStructure.u(serialDescriptor, 0, value.taskId);
        }
        compositeEncoderBeginStructure.v(serialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // One entry, for element index 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
