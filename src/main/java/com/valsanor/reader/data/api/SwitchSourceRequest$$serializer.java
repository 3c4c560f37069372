/*
 * Converts the request that switches a book to another source between its object form and the
 * kotlinx.serialization wire form. It has two required string elements, sourceId at index 0 and
 * bookUrl at index 1. The static block creates the single INSTANCE and the shared descriptor, and
 * serialize and deserialize both address elements by those indexes. As a result, the addElement
 * order, the childSerializers order and the index constants must stay aligned.
 */
package com.valsanor.reader.data.api;

import app.api.dto.SwitchSourceRequest;

import S2.s_2;

import e2.c_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import Q2.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@c_2
public final class SwitchSourceRequest$$serializer implements GeneratedSerializer {
    public static final SwitchSourceRequest$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SwitchSourceRequest$$serializer switchSourceRequest$$serializer = new SwitchSourceRequest$$serializer();
        INSTANCE = switchSourceRequest$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.SwitchSourceRequest", switchSourceRequest$$serializer, 2);
        // The false flag marks the element as required, unlike the optional elements of the
        // response serializers.
        pluginGeneratedSerialDescriptor.addElement("sourceId", false);
        pluginGeneratedSerialDescriptor.addElement("bookUrl", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One string serializer serves both elements because both are plain strings.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(s_2 encoder, Object obj) {
        SwitchSourceRequest switchSourceRequest = (SwitchSourceRequest) obj;
        Intrinsics.checkNotNullParameter(switchSourceRequest, "value");
        SerialDescriptor serialDescriptor = descriptor;
        s_2 structure = encoder.a(serialDescriptor);
        // Both elements are written every time, with no default check, since neither has a default
        // to omit.
        structure.u(serialDescriptor, 0, switchSourceRequest.sourceId);
        structure.u(serialDescriptor, 1, switchSourceRequest.bookUrl);
        structure.v(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        // These start as null and stay null if the input never names the element; the mask below
        // is what records that.
        String sourceId = null;
        String bookUrl = null;
        // Bit 1 is set for sourceId and bit 2 for bookUrl. Input with both gives 3, and input with
        // only bookUrl gives 2.
        int seenFields = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                sourceId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else {
                // Any index other than -1, 0 or 1 is outside the two declared elements and stops
                // decoding with UnknownFieldException.
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                bookUrl = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The possibly null strings are passed with the mask, so a missing required element
        // reaches the constructor as a null value plus a clear bit.
        return new SwitchSourceRequest(seenFields, sourceId, bookUrl);
    }
}
