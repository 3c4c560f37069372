/*
 * Converts ChapterRefDto to and from a four-element structure: "i" index, "t" title, "len" length
 * and "online" flag. Indices 0 to 3, set by the static descriptor, are shared by the decode
 * branches, the serialize steps and childSerializers, so reordering any one of them breaks the
 * others. Decoding records each key seen in a bit mask and builds the object through a constructor
 * whose argument order differs from the element order. Encoding emits fields in index order and
 * omits 0, "", 0 and false only when the w check returns false.
 */
package com.valsanor.reader.data.api;

import app.api.dto.ChapterRefDto;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.internal.BooleanSerializer;
import Q2.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import S2.s_2;

import e2.c_2;

import kotlin.jvm.internal.Intrinsics;

@c_2
public final class ChapterRefDto$$serializer implements GeneratedSerializer {
    public static final ChapterRefDto$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChapterRefDto$$serializer obj = new ChapterRefDto$$serializer();
        INSTANCE = obj;
        // INSTANCE must be assigned before this, since the descriptor is built from it; 4 matches
        // the elements added next.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.ChapterRefDto", obj, 4);
        pluginGeneratedSerialDescriptor.addElement("i", true);
        pluginGeneratedSerialDescriptor.addElement("t", true);
        pluginGeneratedSerialDescriptor.addElement("len", true);
        pluginGeneratedSerialDescriptor.addElement("online", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        String str = null;
        // Bit n of the mask records that element n was present in the input.
        int i = 0;
        // i2 holds len (element 2) and i3 holds the index (element 0); the local names do not
        // follow element order.
        int i2 = 0;
        boolean z = false;
        int i3 = 0;
        boolean z2 = true;
        while (z2) {
            // The loop runs until -1, and keys can come in any order.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z2 = false;
            } else if (decodeElementIndex == 0) {
                i3 = beginStructure.decodeIntElement(descriptor2, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str = beginStructure.decodeStringElement(descriptor2, 1);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                i2 = beginStructure.decodeIntElement(descriptor2, 2);
                i |= 4;
            } else if (decodeElementIndex != 3) {
                // Index 4 or higher throws UnknownFieldException.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                z = beginStructure.decodeBooleanElement(descriptor2, 3);
                i |= 8;
            }
        }
        beginStructure.endStructure(descriptor2);
        // Arguments are mask, index, length, title, online, not the element order; for {"i": 5,
        // "online": true} this passes (9, 5, 0, null, true).
        return new ChapterRefDto(i, i3, i2, str, z);
    }

    @Override
    public final void serialize(s_2 encoder, Object obj) {
        ChapterRefDto value = (ChapterRefDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        s_2 beginStructure = encoder.a(descriptor2);
        // An element is written when defaults are encoded or its value differs from the default.
        if (beginStructure.w(descriptor2) || value.index != 0) {
            beginStructure.l(0, value.index, descriptor2);
        }
        if (beginStructure.w(descriptor2) || !Intrinsics.areEqual(value.title, "")) {
            beginStructure.u(descriptor2, 1, value.title);
        }
        // A zero length is skipped under the same rule as a zero index.
        if (beginStructure.w(descriptor2) || value.length != 0) {
            beginStructure.l(2, value.length, descriptor2);
        }
        // Only true is written unless the w check returns true, so false and absent look the same
        // to a reader.
        if (beginStructure.w(descriptor2) || value.online) {
            beginStructure.c(descriptor2, 3, value.online);
        }
        beginStructure.v(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // One IntSerializer serves both int slots, 0 and 2.
        return new KSerializer[]{intSerializer, StringSerializer.INSTANCE, intSerializer, BooleanSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
