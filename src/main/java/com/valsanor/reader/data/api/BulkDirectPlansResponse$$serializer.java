/*
 * Converts BulkDirectPlansResponse objects to and from a kotlinx.serialization structure with four
 * optional elements: direct, plans, toc and reason. A single descriptor, built once in the static
 * block, drives both directions. Element indices 0 to 3 must therefore agree across the
 * descriptor, the decode branches, the serialize steps and childSerializers. Decoding collects
 * each field plus a presence mask and hands them all to the class constructor. Encoding walks the
 * fields in index order and skips a field only when the w check returns false and the field still
 * holds its default.
 */
package com.valsanor.reader.data.api;

import app.api.dto.GalveRexDto;
import app.api.dto.BulkDirectPlansResponse;
import app.api.dto.BulkDirectPlansResponseSerializer;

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

import kotlin.collections.EmptyList;

import java.util.List;

import k3.b_2;

import kotlin.jvm.internal.Intrinsics;

@c_2
public final class BulkDirectPlansResponse$$serializer implements GeneratedSerializer {
    public static final BulkDirectPlansResponse$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BulkDirectPlansResponse$$serializer obj = new BulkDirectPlansResponse$$serializer();
        INSTANCE = obj;
        // The descriptor is built with this same instance, so INSTANCE has to exist first; the 4
        // is the element count and must match the addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.BulkDirectPlansResponse", obj, 4);
        // The true flag marks each element optional, and the order of these calls fixes the
        // indices used everywhere else in the class.
        pluginGeneratedSerialDescriptor.addElement("direct", true);
        pluginGeneratedSerialDescriptor.addElement("plans", true);
        pluginGeneratedSerialDescriptor.addElement("toc", true);
        pluginGeneratedSerialDescriptor.addElement("reason", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // Shared per-field serializers from the response class; only slot 1, for the plans list,
        // is read here.
        KSerializer[] kSerializerArr = BulkDirectPlansResponse.childSerializers;
        Object obj2 = null;
        Object obj3 = null;
        String str = null;
        boolean z = false;
        // Bit n of the mask records that element n was present in the input.
        int i = 0;
        boolean z2 = true;
        while (z2) {
            // Returns the index of the next key present in the input, or -1 once the structure
            // ends, so keys may arrive in any order and absent ones are simply never visited.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z2 = false;
            } else if (decodeElementIndex == 0) {
                // A repeated key overwrites the earlier value, and OR-ing the same bit again
                // leaves the mask unchanged.
                z = beginStructure.decodeBooleanElement(descriptor2, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                // The plans decoded so far are passed back in, so a second "plans" key is decoded
                // with the first result as its previous value.
                obj2 = beginStructure.decodeSerializableElement(descriptor2, 1, kSerializerArr[1], obj2);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                // Only toc goes through the nullable path, so an explicit null in the input yields
                // null here.
                obj3 = beginStructure.decodeNullableSerializableElement(descriptor2, 2, GalveRexDto$$serializer.INSTANCE, obj3);
                i |= 4;
            } else if (decodeElementIndex != 3) {
                // Any index beyond 3 aborts decoding rather than being ignored.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                str = beginStructure.decodeStringElement(descriptor2, 3);
                i |= 8;
            }
        }
        beginStructure.endStructure(descriptor2);
        // Example: input with only "plans" and "reason" reaches the constructor with mask 2|8 =
        // 10, z false and obj3 null.
        return new BulkDirectPlansResponse(i, z, (List) obj2, (GalveRexDto) obj3, str);
    }

    @Override
    public final void serialize(s_2 encoder, Object obj) {
        BulkDirectPlansResponse value = (BulkDirectPlansResponse) obj;
        // A null value fails here, before any structure is opened.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        s_2 beginStructure = encoder.a(descriptor2);
        BulkDirectPlansResponseSerializer bulkDirectPlansResponseSerializer = BulkDirectPlansResponse.Companion;
        // An element is written when defaults are encoded or its value differs from the default.
        if (beginStructure.w(descriptor2) || value.direct) {
            beginStructure.c(descriptor2, 0, value.direct);
        }
        // The comparison is list equality with the empty list, so any empty list counts as the
        // default, not just that one instance.
        if (beginStructure.w(descriptor2) || !Intrinsics.areEqual(value.plans, EmptyList.INSTANCE)) {
            beginStructure.q(descriptor2, 1, BulkDirectPlansResponse.childSerializers[1], value.plans);
        }
        // toc is left out when null unless the w check returns true.
        if (beginStructure.w(descriptor2) || value.toc != null) {
            beginStructure.p(descriptor2, 2, GalveRexDto$$serializer.INSTANCE, value.toc);
        }
        if (beginStructure.w(descriptor2) || !Intrinsics.areEqual(value.reason, "")) {
            beginStructure.u(descriptor2, 3, value.reason);
        }
        // Closes the structure opened by encoder.a, using the same descriptor.
        beginStructure.v(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches element indices 0 to 3; slot 2 wraps the GalveRexDto serializer with
        // b_2.C, in line with the nullable decode of toc.
        return new KSerializer[]{BooleanSerializer.INSTANCE, BulkDirectPlansResponse.childSerializers[1], b_2.C(GalveRexDto$$serializer.INSTANCE), StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
