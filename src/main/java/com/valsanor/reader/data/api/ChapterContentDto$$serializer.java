/*
 * Converts ChapterContentDto to and from a three-element structure keyed "i", "t" and "c", holding
 * an int index and two strings, title and content. The static descriptor fixes the indices 0, 1
 * and 2 that the decode loop, the serialize steps and childSerializers all rely on. Decoding
 * gathers whichever keys appear plus a presence mask and passes them to the constructor. Encoding
 * writes each field in index order and leaves out an index of 0, a "" title or a "" content only
 * when the w check returns false.
 */
package com.valsanor.reader.data.api;

import app.api.dto.ChapterContentDto;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;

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
public final class ChapterContentDto$$serializer implements GeneratedSerializer {
    public static final ChapterContentDto$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChapterContentDto$$serializer obj = new ChapterContentDto$$serializer();
        INSTANCE = obj;
        // The descriptor is built with this instance, so INSTANCE is set first; 3 must equal the
        // number of addElement calls.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.ChapterContentDto", obj, 3);
        pluginGeneratedSerialDescriptor.addElement("i", true);
        pluginGeneratedSerialDescriptor.addElement("t", true);
        pluginGeneratedSerialDescriptor.addElement("c", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        String str = null;
        int i = 0;
        // Bit n of the mask records that element n was present in the input.
        int i2 = 0;
        String str2 = null;
        boolean z = true;
        while (z) {
            // -1 ends the loop; other results are element indices, in whatever order the keys
            // appear.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // Example: input {"t": "Intro"} never reaches this branch, so i stays 0 and the
                // mask ends as 2.
                i = beginStructure.decodeIntElement(descriptor2, 0);
                i2 |= 1;
            } else if (decodeElementIndex == 1) {
                str = beginStructure.decodeStringElement(descriptor2, 1);
                i2 |= 2;
            } else if (decodeElementIndex != 2) {
                // Indices other than 0 to 2 throw rather than being skipped.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                str2 = beginStructure.decodeStringElement(descriptor2, 2);
                i2 |= 4;
            }
        }
        beginStructure.endStructure(descriptor2);
        // Arguments are mask, index, title, content; a missing key reaches the constructor as 0 or
        // null with its bit clear.
        return new ChapterContentDto(i2, i, str, str2);
    }

    @Override
    public final void serialize(s_2 encoder, Object obj) {
        ChapterContentDto value = (ChapterContentDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        s_2 beginStructure = encoder.a(descriptor2);
        // An element is written when defaults are encoded or its value differs from the default.
        if (beginStructure.w(descriptor2) || value.index != 0) {
            // This call takes the element index first and the descriptor last, unlike the string
            // writes below.
            beginStructure.l(0, value.index, descriptor2);
        }
        if (beginStructure.w(descriptor2) || !Intrinsics.areEqual(value.title, "")) {
            beginStructure.u(descriptor2, 1, value.title);
        }
        if (beginStructure.w(descriptor2) || !Intrinsics.areEqual(value.content, "")) {
            beginStructure.u(descriptor2, 2, value.content);
        }
        beginStructure.v(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One StringSerializer instance fills both string slots, 1 and 2.
        return new KSerializer[]{IntSerializer.INSTANCE, stringSerializer, stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
