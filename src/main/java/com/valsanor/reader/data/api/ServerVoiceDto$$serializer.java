/*
 * Converts ServerVoiceDto values to and from a structured format with kotlinx.serialization,
 * through one shared instance and a descriptor of three optional string elements: id, name and
 * lang. Decoding loops over the element indices the decoder supplies, storing each string and
 * setting one mask bit per element. It then builds the DTO from the mask and the three values.
 * Encoding writes the three strings in index order, skipping any that equal the empty string.
 */
package com.valsanor.reader.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import app.api.dto.ServerVoiceDto;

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
public final class ServerVoiceDto$$serializer implements GeneratedSerializer {
    public static final ServerVoiceDto$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ServerVoiceDto$$serializer serverVoiceDto$$serializer = new ServerVoiceDto$$serializer();
        INSTANCE = serverVoiceDto$$serializer;
        // The count 3 must equal the number of addElement calls; true on each makes the element
        // optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.ServerVoiceDto", serverVoiceDto$$serializer, 3);
        generatedDescriptor.addElement("id", true);
        generatedDescriptor.addElement("name", true);
        generatedDescriptor.addElement("lang", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // All three elements use the same string serializer, one entry per index.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        String id = null;
        String name = null;
        String lang = null;
        int mask = 0;
        while (reading) {
            // -1 from decodeElementIndex signals the end of the structure; indices other than -1
            // to 2 throw UnknownFieldException.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = composite.decodeStringElement(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                name = composite.decodeStringElement(serialDescriptor, 1);
                // If only id and lang appear, mask becomes 1 | 4 = 5 and name remains null.
                mask |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                lang = composite.decodeStringElement(serialDescriptor, 2);
                mask |= 4;
            }
        }
        composite.endStructure(serialDescriptor);
        // Arguments follow index order after the mask: id, name, lang.
        return new ServerVoiceDto(mask, id, name, lang);
    }

    @Override
    public final void serialize(s_2 encoder, Object value) {
        ServerVoiceDto voice = (ServerVoiceDto) value;
        // A null value raises an exception here, before beginStructure on the encoder.
        Intrinsics.checkNotNullParameter(voice, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        s_2 output = encoder.beginStructure(serialDescriptor);
        // Fields still holding their default value are written only when the encoder asks for them
        if (output.w(serialDescriptor) || !Intrinsics.areEqual(voice.id, "")) {
            output.encodeStringElement(serialDescriptor, 0, voice.id);
        }
        if (output.w(serialDescriptor) || !Intrinsics.areEqual(voice.name, "")) {
            output.encodeStringElement(serialDescriptor, 1, voice.name);
        }
        // lang is skipped like id and name when it equals the empty string.
        if (output.w(serialDescriptor) || !Intrinsics.areEqual(voice.lang, "")) {
            output.encodeStringElement(serialDescriptor, 2, voice.lang);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
