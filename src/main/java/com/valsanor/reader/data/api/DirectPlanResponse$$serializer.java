/*
 * Converts DirectPlanResponse to and from a six-element structure: a "direct" flag, the strings
 * "reason", "url", "kind" and "rule", and a "headers" map. The element names match those of
 * DirectPlanDto except that there is no "i" and direct and reason come first, so the indices
 * differ: url is 2 here rather than 1. The descriptor built in the static block fixes these
 * indices for the decode branches, the serialize steps and childSerializers. Decoding gathers the
 * keys present plus a bit mask and calls the constructor. Encoding writes each field in index
 * order and omits false, "", "", "html", "" and an empty map only when the w check returns false.
 */
package com.valsanor.reader.data.api;

import app.api.dto.DirectPlanResponse;
import app.api.dto.DirectPlanResponseCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.internal.BooleanSerializer;
import Q2.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import S2.s_2;

import e2.c_2;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

@c_2
public final class DirectPlanResponse$$serializer implements GeneratedSerializer {
    public static final DirectPlanResponse$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DirectPlanResponse$$serializer obj = new DirectPlanResponse$$serializer();
        INSTANCE = obj;
        // The 6 must match the addElement calls below, and INSTANCE is assigned first because the
        // descriptor is built from it.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.DirectPlanResponse", obj, 6);
        pluginGeneratedSerialDescriptor.addElement("direct", true);
        pluginGeneratedSerialDescriptor.addElement("reason", true);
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
        // Only slot 5, the headers serializer, is read from this array.
        KSerializer[] kSerializerArr = DirectPlanResponse.serializers;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        // str to str4 hold reason, url, kind and rule, in element order 1 to 4; obj holds headers.
        Object obj = null;
        // z stays false when "direct" is absent.
        boolean z = false;
        // Bit n of the mask records that element n was present in the input.
        int i2 = 0;
        boolean z2 = true;
        while (z2) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z2 = false;
            } else if (decodeElementIndex == 0) {
                z = beginStructure.decodeBooleanElement(descriptor2, 0);
                i2 |= 1;
            } else if (decodeElementIndex == 1) {
                str = beginStructure.decodeStringElement(descriptor2, 1);
                i2 |= 2;
            } else if (decodeElementIndex == 2) {
                str2 = beginStructure.decodeStringElement(descriptor2, 2);
                i2 |= 4;
            } else if (decodeElementIndex == 3) {
                str3 = beginStructure.decodeStringElement(descriptor2, 3);
                i2 |= 8;
            } else if (decodeElementIndex == 4) {
                str4 = beginStructure.decodeStringElement(descriptor2, 4);
                i2 |= 16;
            } else if (decodeElementIndex != 5) {
                // Index 6 or above throws UnknownFieldException.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // The previous headers are passed back, so a repeated key decodes with the first
                // map as its previous value.
                obj = beginStructure.decodeSerializableElement(descriptor2, 5, kSerializerArr[5], obj);
                i2 |= 32;
            }
        }
        beginStructure.endStructure(descriptor2);
        // Example: {"direct": true, "url": "u"} gives mask 1|4 = 5, z true, and null for reason,
        // kind, rule and headers.
        return new DirectPlanResponse(i2, z, str, str2, str3, str4, (Map<String, String>) obj);
    }

    @Override
    public final void serialize(s_2 encoder, Object obj) {
        DirectPlanResponse value = (DirectPlanResponse) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        s_2 beginStructure = encoder.a(descriptor2);
        DirectPlanResponseCompanion directPlanResponseCompanion = DirectPlanResponse.Companion;
        // An element is written when defaults are encoded or its value differs from the default.
        if (beginStructure.w(descriptor2) || value.direct) {
            beginStructure.c(descriptor2, 0, value.direct);
        }
        if (beginStructure.w(descriptor2) || !Intrinsics.areEqual(value.reason, "")) {
            beginStructure.u(descriptor2, 1, value.reason);
        }
        if (beginStructure.w(descriptor2) || !Intrinsics.areEqual(value.url, "")) {
            beginStructure.u(descriptor2, 2, value.url);
        }
        if (beginStructure.w(descriptor2) || !Intrinsics.areEqual(value.kind, "html")) {
            // The default for kind is "html", so "html" is dropped while "" is written.
            beginStructure.u(descriptor2, 3, value.kind);
        }
        if (beginStructure.w(descriptor2) || !Intrinsics.areEqual(value.rule, "")) {
            beginStructure.u(descriptor2, 4, value.rule);
        }
        // This is map equality, so any empty map is skipped under the same rule.
        if (beginStructure.w(descriptor2) || !Intrinsics.areEqual(value.headers, MapsKt.emptyMap())) {
            beginStructure.q(descriptor2, 5, DirectPlanResponse.serializers[5], value.headers);
        }
        beginStructure.v(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One StringSerializer fills slots 1 to 4; slot 5 is the class's headers serializer.
        return new KSerializer[]{BooleanSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, DirectPlanResponse.serializers[5]};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
