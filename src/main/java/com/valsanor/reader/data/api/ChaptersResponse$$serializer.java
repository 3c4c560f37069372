/*
 * Converts ChaptersResponse to and from a two-element structure: an int "count" and a "chapters"
 * list. The list's serializer comes from slot 1 of ChaptersResponse.serializers and is used by
 * decoding, encoding and childSerializers alike. The descriptor, built once in the static block,
 * fixes the indices. Decoding fills whichever keys appear plus a presence mask and calls the
 * constructor; encoding writes count, then chapters, skipping a zero count or an empty list only
 * when the w check returns false. The count is kept as received and is not compared with the list
 * size here.
 */
package com.valsanor.reader.data.api;

import app.api.dto.ChaptersResponse;
import app.api.dto.ChaptersResponseCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import Q2.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import S2.s_2;

import e2.c_2;

import kotlin.collections.EmptyList;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@c_2
public final class ChaptersResponse$$serializer implements GeneratedSerializer {
    public static final ChaptersResponse$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChaptersResponse$$serializer obj = new ChaptersResponse$$serializer();
        INSTANCE = obj;
        // The 2 is the element count and must match the addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.ChaptersResponse", obj, 2);
        pluginGeneratedSerialDescriptor.addElement("count", true);
        pluginGeneratedSerialDescriptor.addElement("chapters", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // Only slot 1, for chapters, is used below.
        KSerializer[] kSerializerArr = ChaptersResponse.serializers;
        Object obj = null;
        // Bit n of the mask records that element n was present in the input.
        int i = 0;
        boolean z = true;
        int i2 = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                i2 = beginStructure.decodeIntElement(descriptor2, 0);
                i |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // The list decoded so far is passed back as the previous value if "chapters"
                // appears again.
                obj = beginStructure.decodeSerializableElement(descriptor2, 1, kSerializerArr[1], obj);
                i |= 2;
            }
        }
        beginStructure.endStructure(descriptor2);
        // Example: {"count": 3} gives mask 1, count 3 and a null list argument, since obj was
        // never assigned.
        return new ChaptersResponse(i, i2, (List) obj);
    }

    @Override
    public final void serialize(s_2 encoder, Object obj) {
        ChaptersResponse value = (ChaptersResponse) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        s_2 beginStructure = encoder.a(descriptor2);
        ChaptersResponseCompanion chaptersResponseCompanion = ChaptersResponse.Companion;
        // An element is written when defaults are encoded or its value differs from the default.
        if (beginStructure.w(descriptor2) || value.count != 0) {
            beginStructure.l(0, value.count, descriptor2);
        }
        // This is list equality with the empty list, so an empty ArrayList also counts as the
        // default and is skipped.
        if (beginStructure.w(descriptor2) || !Intrinsics.areEqual(value.chapters, EmptyList.INSTANCE)) {
            beginStructure.q(descriptor2, 1, ChaptersResponse.serializers[1], value.chapters);
        }
        beginStructure.v(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index order is count, then chapters.
        return new KSerializer[]{IntSerializer.INSTANCE, ChaptersResponse.serializers[1]};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
