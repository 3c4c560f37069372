/*
 * Converts ErrorResponse to and from a structure of two optional strings, "error" and "code". The
 * static descriptor fixes error at index 0 and code at index 1 for decoding, encoding and
 * childSerializers alike. Decoding reads whichever keys appear, in any order, records them in a
 * two-bit mask and passes mask, error and code to the constructor. Encoding writes each string
 * unless it is "" and the w check returns false.
 */
package com.valsanor.reader.data.api;

import app.api.dto.ErrorResponse;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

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
public final class ErrorResponse$$serializer implements GeneratedSerializer {
    public static final ErrorResponse$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ErrorResponse$$serializer obj = new ErrorResponse$$serializer();
        INSTANCE = obj;
        // The descriptor is built from this instance, so INSTANCE is set first; 2 is the element
        // count.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.ErrorResponse", obj, 2);
        pluginGeneratedSerialDescriptor.addElement("error", true);
        pluginGeneratedSerialDescriptor.addElement("code", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        String str = null;
        // Bit n of the mask records that element n was present in the input.
        int i = 0;
        String str2 = null;
        boolean z = true;
        while (z) {
            // The loop ends on -1, and the key order in the input does not matter.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(descriptor2, 0);
                i |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                str2 = beginStructure.decodeStringElement(descriptor2, 1);
                i |= 2;
            }
        }
        beginStructure.endStructure(descriptor2);
        // Example: {"code": "E1"} gives mask 2, a null error and code "E1"; an empty object gives
        // mask 0 and two nulls.
        return new ErrorResponse(i, str, str2);
    }

    @Override
    public final void serialize(s_2 encoder, Object obj) {
        ErrorResponse value = (ErrorResponse) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        s_2 beginStructure = encoder.a(descriptor2);
        // An element is written when defaults are encoded or its value differs from the default.
        if (beginStructure.w(descriptor2) || !Intrinsics.areEqual(value.error, "")) {
            beginStructure.u(descriptor2, 0, value.error);
        }
        if (beginStructure.w(descriptor2) || !Intrinsics.areEqual(value.code, "")) {
            beginStructure.u(descriptor2, 1, value.code);
        }
        // Closes the structure with the same descriptor it was opened with.
        beginStructure.v(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One StringSerializer instance serves both slots.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
