/*
 * Converts a text-to-speech audio request between its object form and the kotlinx.serialization
 * wire form. It has three elements: a required string text, an optional string voiceId and an
 * optional float rate. The static block creates the single INSTANCE and the shared descriptor.
 * serialize always writes text but skips voiceId and rate while they equal their defaults.
 * deserialize reads elements in any order and hands the constructor the values along with a mask
 * of what arrived.
 */
package com.valsanor.reader.data.api;

import app.api.dto.TtsAudioRequest;

import S2.s_2;

import e2.c_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.FloatSerializer;
import Q2.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@c_2
public final class TtsAudioRequest$$serializer implements GeneratedSerializer {
    public static final TtsAudioRequest$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TtsAudioRequest$$serializer ttsAudioRequest$$serializer = new TtsAudioRequest$$serializer();
        INSTANCE = ttsAudioRequest$$serializer;
        // The element count 3 must equal the number of addElement calls, and index order is text,
        // voiceId, rate.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.TtsAudioRequest", ttsAudioRequest$$serializer, 3);
        // text is required (false); the other two are optional (true).
        pluginGeneratedSerialDescriptor.addElement("text", false);
        pluginGeneratedSerialDescriptor.addElement("voiceId", true);
        pluginGeneratedSerialDescriptor.addElement("rate", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Two string serializers for indexes 0 and 1, then a float serializer for rate at index 2.
        return new KSerializer[]{stringSerializer, stringSerializer, FloatSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(s_2 encoder, Object obj) {
        TtsAudioRequest ttsAudioRequest = (TtsAudioRequest) obj;
        Intrinsics.checkNotNullParameter(ttsAudioRequest, "value");
        SerialDescriptor serialDescriptor = descriptor;
        s_2 structure = encoder.a(serialDescriptor);
        // text is written unconditionally because it is required and has no default to omit.
        structure.u(serialDescriptor, 0, ttsAudioRequest.text);
        // voiceId is skipped when it equals the empty string, unless the check on the structure
        // passes.
        if (structure.w(serialDescriptor) || !Intrinsics.areEqual(ttsAudioRequest.voiceId, "")) {
            structure.u(serialDescriptor, 1, ttsAudioRequest.voiceId);
        }
        // Float.compare is an exact comparison, so only a rate of exactly 1.0f is skipped. For
        // example, 1.0001f or NaN is still written.
        if (structure.w(serialDescriptor) || Float.compare(ttsAudioRequest.rate, 1.0f) != 0) {
            // Unlike the string elements, the float is written in two calls: first the element
            // index 2 with the descriptor, then the value.
            structure.g(serialDescriptor, 2);
            structure.h(ttsAudioRequest.rate);
        }
        structure.v(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Local starting values only; when rate is absent, its bit stays clear and the constructor
        // receives 0.0f together with that clear bit.
        float rate = 0.0f;
        boolean decoding = true;
        String text = null;
        String voiceId = null;
        // Bit 1 marks text, bit 2 voiceId and bit 4 rate. For example, input with text and rate
        // but no voiceId gives 1 | 4 = 5.
        int seenFields = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                text = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                voiceId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                rate = compositeDecoder.decodeFloatElement(serialDescriptor, 2);
                seenFields |= 4;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor receives the mask first, then the values in element order.
        return new TtsAudioRequest(seenFields, text, voiceId, rate);
    }
}
