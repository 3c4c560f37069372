/*
 * Converts DirectPlanDto to and from a five-element structure: an int "i", the strings "url",
 * "kind" and "rule", and a "headers" map. The static descriptor fixes indices 0 to 4. The headers
 * serializer is slot 4 of DirectPlanDto.serializers, read by decoding, encoding and
 * childSerializers alike. Decoding collects the keys present, in any order, with a bit mask and
 * builds the object. Encoding writes fields in index order and omits each one equal to its default
 * (0, "", "html", "" or an empty map) only when the w check returns false.
 */
package com.valsanor.reader.data.api;

import app.api.dto.DirectPlanDto;
import app.api.dto.DirectPlanDtoCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import Q2.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import S2.s_2;

import e2.c_2;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

@c_2
public final class DirectPlanDto$$serializer implements GeneratedSerializer {
    public static final DirectPlanDto$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DirectPlanDto$$serializer obj = new DirectPlanDto$$serializer();
        INSTANCE = obj;
        // Uses this instance as the serializer behind the descriptor, so INSTANCE is set first; 5
        // is the element count.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.DirectPlanDto", obj, 5);
        pluginGeneratedSerialDescriptor.addElement("i", true);
        pluginGeneratedSerialDescriptor.addElement("url", true);
        pluginGeneratedSerialDescriptor.addElement("kind", true);
        pluginGeneratedSerialDescriptor.addElement("rule", true);
        pluginGeneratedSerialDescriptor.addElement("headers", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // Only slot 4, for headers, is used here.
        KSerializer[] kSerializerArr = DirectPlanDto.serializers;
        String str = null;
        String str2 = null;
        Object obj = null;
        // str holds url, str2 holds kind and str3 holds rule, matching elements 1, 2 and 3.
        String str3 = null;
        // Bit n of the mask records that element n was present in the input.
        int i = 0;
        int i2 = 0;
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                i2 = beginStructure.decodeIntElement(descriptor2, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str = beginStructure.decodeStringElement(descriptor2, 1);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                str2 = beginStructure.decodeStringElement(descriptor2, 2);
                i |= 4;
            } else if (decodeElementIndex == 3) {
                str3 = beginStructure.decodeStringElement(descriptor2, 3);
                i |= 8;
            } else if (decodeElementIndex != 4) {
                // Indices past 4 throw instead of being skipped.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // The map decoded so far is passed back in, so a repeated "headers" key reaches
                // the map serializer with the earlier result.
                obj = beginStructure.decodeSerializableElement(descriptor2, 4, kSerializerArr[4], obj);
                i |= 16;
            }
        }
        beginStructure.endStructure(descriptor2);
        // Arguments are mask, index, url, kind, rule, headers; {"url": "x", "kind": "json"} gives
        // mask 2|4 = 6.
        return new DirectPlanDto(i, i2, str, str2, str3, (Map<String, String>) obj);
    }

    @Override
    public final void serialize(s_2 encoder, Object obj) {
        DirectPlanDto value = (DirectPlanDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        s_2 beginStructure = encoder.a(descriptor2);
        DirectPlanDtoCompanion directPlanDtoCompanion = DirectPlanDto.Companion;
        // An element is written when defaults are encoded or its value differs from the default.
        if (beginStructure.w(descriptor2) || value.index != 0) {
            beginStructure.l(0, value.index, descriptor2);
        }
        if (beginStructure.w(descriptor2) || !Intrinsics.areEqual(value.url, "")) {
            beginStructure.u(descriptor2, 1, value.url);
        }
        // kind is compared with "html", not "", so a plan with kind "html" produces no "kind" key
        // unless the w check returns true, while an empty kind is written.
        if (beginStructure.w(descriptor2) || !Intrinsics.areEqual(value.kind, "html")) {
            beginStructure.u(descriptor2, 2, value.kind);
        }
        if (beginStructure.w(descriptor2) || !Intrinsics.areEqual(value.rule, "")) {
            beginStructure.u(descriptor2, 3, value.rule);
        }
        // This is map equality, so any empty headers map counts as the default.
        if (beginStructure.w(descriptor2) || !Intrinsics.areEqual(value.headers, MapsKt.emptyMap())) {
            beginStructure.q(descriptor2, 4, DirectPlanDto.serializers[4], value.headers);
        }
        beginStructure.v(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One StringSerializer fills slots 1 to 3; slot 4 reuses the class's own headers
        // serializer.
        return new KSerializer[]{IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, DirectPlanDto.serializers[4]};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
