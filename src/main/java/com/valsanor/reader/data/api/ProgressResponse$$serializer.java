/*
 * Converts ProgressResponse values to and from a structured format with kotlinx.serialization,
 * through a single shared instance and a descriptor of four optional elements: chapter, page,
 * revision and offset. Decoding collects the values and a bit mask of the elements it saw, then
 * builds the response. Encoding writes each element in index order unless it still equals zero.
 * Three of the elements are ints and revision is a long, and that type must agree in the child
 * serializer array, the decode branch and the encode branch.
 */
package com.valsanor.reader.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import app.api.dto.ProgressResponse;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import Q2.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import S2.s_2;

import e2.c_2;

import kotlin.jvm.internal.Intrinsics;

@c_2
public final class ProgressResponse$$serializer implements GeneratedSerializer {
    public static final ProgressResponse$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ProgressResponse$$serializer progressResponse$$serializer = new ProgressResponse$$serializer();
        INSTANCE = progressResponse$$serializer;
        // The element count 4 must match the addElement calls below, and each true flag makes that
        // element optional in input.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.ProgressResponse", progressResponse$$serializer, 4);
        generatedDescriptor.addElement("chapter", true);
        generatedDescriptor.addElement("page", true);
        generatedDescriptor.addElement("revision", true);
        generatedDescriptor.addElement("offset", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // The intSerializer entries sit at indices 0, 1 and 3; index 2, revision, needs the long
        // serializer.
        return new KSerializer[]{intSerializer, intSerializer, LongSerializer.INSTANCE, intSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        long revision = 0;
        int chapter = 0;
        int page = 0;
        int offset = 0;
        int mask = 0;
        while (reading) {
            // A -1 index ends the loop, and any index above 3 throws UnknownFieldException.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                chapter = composite.decodeIntElement(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                page = composite.decodeIntElement(serialDescriptor, 1);
                // For example, input with chapter and page only gives mask 1 | 2 = 3, while
                // revision and offset keep their zero locals.
                mask |= 2;
            } else if (index == 2) {
                revision = composite.decodeLongElement(serialDescriptor, 2);
                mask |= 4;
            } else {
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                offset = composite.decodeIntElement(serialDescriptor, 3);
                mask |= 8;
            }
        }
        composite.endStructure(serialDescriptor);
        // The constructor takes offset (index 3) before revision (index 2), so its argument order
        // does not follow index order; keep it matched to the constructor when editing.
        return new ProgressResponse(mask, chapter, page, offset, revision);
    }

    @Override
    public final void serialize(s_2 encoder, Object value) {
        ProgressResponse response = (ProgressResponse) value;
        // Throws on a null value before the structure is begun.
        Intrinsics.checkNotNullParameter(response, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        s_2 output = encoder.beginStructure(serialDescriptor);
        // Fields still holding their default value are written only when the encoder asks for them
        if (output.w(serialDescriptor) || response.chapter != 0) {
            output.l(0, response.chapter, serialDescriptor);
        }
        if (output.w(serialDescriptor) || response.page != 0) {
            output.l(1, response.page, serialDescriptor);
        }
        // revision is compared with 0L, the long zero, which is its default.
        if (output.w(serialDescriptor) || response.revision != 0L) {
            output.encodeLongElement(serialDescriptor, 2, response.revision);
        }
        if (output.w(serialDescriptor) || response.offset != 0) {
            output.l(3, response.offset, serialDescriptor);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
