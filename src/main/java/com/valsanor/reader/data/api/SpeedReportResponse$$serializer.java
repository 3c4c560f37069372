/*
 * Converts the speed-report reply between its object form and the kotlinx.serialization wire form,
 * which has two optional elements: a boolean ok and an int accepted. The static block builds one
 * shared INSTANCE and the descriptor that every method hands to the encoder or decoder. Because of
 * that, the indexes 0 and 1 used in serialize and deserialize must keep matching the order of the
 * addElement calls. childSerializers lists the element serializers in that same order.
 */
package com.valsanor.reader.data.api;

import app.api.dto.SpeedReportResponse;

import S2.s_2;

import e2.c_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;
import Q2.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@c_2
public final class SpeedReportResponse$$serializer implements GeneratedSerializer {
    public static final SpeedReportResponse$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SpeedReportResponse$$serializer speedReportResponse$$serializer = new SpeedReportResponse$$serializer();
        INSTANCE = speedReportResponse$$serializer;
        // The last argument, 2, is the element count and must equal the number of addElement calls
        // below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.SpeedReportResponse", speedReportResponse$$serializer, 2);
        // The true flag marks the element optional, so input may leave it out and deserialize
        // still builds the object.
        pluginGeneratedSerialDescriptor.addElement("ok", true);
        pluginGeneratedSerialDescriptor.addElement("accepted", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Element serializers in index order: index 0 is read as a boolean and index 1 as an int.
        return new KSerializer[]{BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(s_2 encoder, Object obj) {
        SpeedReportResponse speedReportResponse = (SpeedReportResponse) obj;
        Intrinsics.checkNotNullParameter(speedReportResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        s_2 structure = encoder.a(serialDescriptor);
        // ok is written when it is true or when the check on the structure passes; otherwise a
        // false ok is left out, which matches the false that deserialize starts from.
        if (structure.w(serialDescriptor) || speedReportResponse.ok) {
            structure.c(serialDescriptor, 0, speedReportResponse.ok);
        }
        // Likewise, accepted is left out when it is 0, its starting value in deserialize.
        if (structure.w(serialDescriptor) || speedReportResponse.accepted != 0) {
            structure.l(1, speedReportResponse.accepted, serialDescriptor);
        }
        structure.v(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean ok = false;
        boolean decoding = true;
        int accepted = 0;
        // Bit mask of the elements actually read: bit 1 for ok and bit 2 for accepted. Input
        // holding only accepted leaves it at 2; input holding both gives 3.
        int seenFields = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // An index of -1 means the decoder has no more elements, and any index past 1 is an
            // element the descriptor does not know.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                ok = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                seenFields |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                accepted = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                seenFields |= 2;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Arguments follow the constructor's order, with accepted before ok rather than in element
        // index order, and the mask goes along so the constructor gets which elements were
        // present.
        return new SpeedReportResponse(seenFields, accepted, ok);
    }
}
