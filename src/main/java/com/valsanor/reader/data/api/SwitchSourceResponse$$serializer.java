/*
 * Converts the switch-source reply between its object form and the kotlinx.serialization wire
 * form. It has two optional elements: a boolean ok and a nullable book that is handled by
 * BookDto's own generated serializer. The static block creates the single INSTANCE and the
 * descriptor shared by every method. serialize skips each element that still holds its starting
 * value, and deserialize reads elements in any order and tracks which ones arrived in a bit mask.
 */
package com.valsanor.reader.data.api;

import app.api.dto.BookDto;
import app.api.dto.SwitchSourceResponse;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@c_2
public final class SwitchSourceResponse$$serializer implements GeneratedSerializer {
    public static final SwitchSourceResponse$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SwitchSourceResponse$$serializer switchSourceResponse$$serializer = new SwitchSourceResponse$$serializer();
        INSTANCE = switchSourceResponse$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.SwitchSourceResponse", switchSourceResponse$$serializer, 2);
        // Both elements are declared optional (true), so an empty object in the input still
        // decodes.
        pluginGeneratedSerialDescriptor.addElement("ok", true);
        pluginGeneratedSerialDescriptor.addElement("book", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The second child is built from BookDto's serializer and must describe the same element
        // that serialize and deserialize handle at index 1.
        return new KSerializer[]{BooleanSerializer.INSTANCE, k3.b_2.C(BookDto$$serializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(s_2 encoder, Object obj) {
        SwitchSourceResponse switchSourceResponse = (SwitchSourceResponse) obj;
        Intrinsics.checkNotNullParameter(switchSourceResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        s_2 structure = encoder.a(serialDescriptor);
        // ok is written when it is true or when the check on the structure passes; a false ok
        // otherwise stays out of the output.
        if (structure.w(serialDescriptor) || switchSourceResponse.ok) {
            structure.c(serialDescriptor, 0, switchSourceResponse.ok);
        }
        // book is written through BookDto's serializer when it is non-null or when the same check
        // passes, so a null book is normally omitted.
        if (structure.w(serialDescriptor) || switchSourceResponse.book != null) {
            structure.p(serialDescriptor, 1, BookDto$$serializer.INSTANCE, switchSourceResponse.book);
        }
        structure.v(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        boolean ok = false;
        // Stays null when the input has no book element or carries an explicit null.
        BookDto bookDto = null;
        int seenFields = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                ok = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                seenFields |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                // Decodes a nullable value, so a JSON null is accepted here. The current bookDto
                // is passed as the previous value the decoder may build on if the element appears
                // again.
                bookDto = (BookDto) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, BookDto$$serializer.INSTANCE, bookDto);
                seenFields |= 2;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Bit 1 is set for ok and bit 2 for book; a reply carrying only ok gives a mask of 1.
        return new SwitchSourceResponse(seenFields, ok, bookDto);
    }
}
