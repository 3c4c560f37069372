/*
 * Converts a search task record of nine elements, including a candidate list and a nested progress
 * record, to and from a kotlinx.serialization format. The candidate list is handled in both
 * directions by the entry at position 4 of BookSearchTaskDto.childSerializers. The nested progress
 * record is decoded and written with BookSearchProgressDto$$serializer.INSTANCE. Decoding gathers
 * values and a presence mask before one constructor call. Encoding writes elements in index order
 * and skips those equal to their defaults unless the w check on the encoder object passes.
 */
package com.valsanor.reader.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import app.api.dto.BookSearchProgressDto;
import app.api.dto.BookSearchTaskDto;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.internal.BooleanSerializer;
import Q2.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import S2.s_2;

import e2.c_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@c_2
public final class BookSearchTaskDto$$serializer implements GeneratedSerializer {
    public static final BookSearchTaskDto$$serializer INSTANCE = new BookSearchTaskDto$$serializer();
    private static final SerialDescriptor descriptor;

    static {
        // 9 is the element count and must match the nine addElement calls; their order fixes
        // indices 0 to 8.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.BookSearchTaskDto", BookSearchTaskDto$$serializer.INSTANCE, 9);
        generatedDescriptor.addElement("id", true);
        generatedDescriptor.addElement("running", true);
        generatedDescriptor.addElement("done", true);
        generatedDescriptor.addElement("total", true);
        generatedDescriptor.addElement("candidates", true);
        generatedDescriptor.addElement("enriched", true);
        generatedDescriptor.addElement("error", true);
        generatedDescriptor.addElement("sourceProgress", true);
        generatedDescriptor.addElement("finishedAt", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // Position 4 of this array is the serializer used for candidates here and again in
        // serialize, so both directions depend on the same entry.
        KSerializer[] childSerializers = BookSearchTaskDto.childSerializers;
        // Absent elements keep these start values with their bit clear: null, 0, 0L or false, and
        // candidates stays null rather than an empty list.
        BookSearchProgressDto sourceProgress = null;
        // each set bit marks an element that was present in the input
        int mask = 0;
        boolean running = false;
        int done = 0;
        int total = 0;
        boolean enriched = false;
        String id = null;
        List candidates = null;
        String error = null;
        long finishedAt = 0L;
        boolean reading = true;
        while (reading) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    running = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    done = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    total = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    // The current candidates local is passed as the previous value, and the result
                    // is cast to a raw List, so what the list holds depends on the array entry.
                    candidates = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 4, childSerializers[4], candidates);
                    mask |= 16;
                    break;
                case 5:
                    enriched = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 5);
                    mask |= 32;
                    break;
                case 6:
                    error = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 6);
                    mask |= 64;
                    break;
                case 7:
                    // A null in the input gives a null sourceProgress but still sets bit 128;
                    // otherwise the value is decoded by the progress serializer.
                    sourceProgress = (BookSearchProgressDto) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 7, BookSearchProgressDto$$serializer.INSTANCE, sourceProgress);
                    mask |= 128;
                    break;
                case 8:
                    // finishedAt is the only long element; its bit is 1 << 8 = 256.
                    finishedAt = compositeDecoderBeginStructure.decodeLongElement(serialDescriptor, 8);
                    mask |= 256;
                    break;
                default:
                    // Any index outside -1 to 8 throws before endStructure runs.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // The mask is passed first, then the nine values in element index order.
        return new BookSearchTaskDto(mask, id, running, done, total, candidates, enriched, error, sourceProgress, finishedAt);
    }

    @Override
    public void serialize(s_2 encoder, Object obj) {
        BookSearchTaskDto value = (BookSearchTaskDto) obj;
        SerialDescriptor serialDescriptor = descriptor;
        s_2 compositeEncoderBeginStructure = encoder.a(serialDescriptor);
        app.api.dto.BookSearchTaskDtoSerializer companion = BookSearchTaskDto.Companion;
        if (compositeEncoderBeginStructure.w(serialDescriptor) || !Intrinsics.areEqual(value.id, "")) {
            compositeEncoderBeginStructure.u(serialDescriptor, 0, value.id);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || value.running) {
            compositeEncoderBeginStructure.c(serialDescriptor, 1, value.running);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || value.done != 0) {
            compositeEncoderBeginStructure.l(2, value.done, serialDescriptor);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || value.total != 0) {
            compositeEncoderBeginStructure.l(3, value.total, serialDescriptor);
        }
        // The default for candidates is f2.u_2.e, compared with Intrinsics.areEqual, rather than
        // null.
        if (compositeEncoderBeginStructure.w(serialDescriptor) || !Intrinsics.areEqual(value.candidates, f2.u_2.e)) {
            // Uses the same childSerializers entry as deserialize, so a change at position 4
            // affects both directions.
            compositeEncoderBeginStructure.q(serialDescriptor, 4, BookSearchTaskDto.childSerializers[4], value.candidates);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || value.enriched) {
            compositeEncoderBeginStructure.c(serialDescriptor, 5, value.enriched);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || !Intrinsics.areEqual(value.error, "")) {
            compositeEncoderBeginStructure.u(serialDescriptor, 6, value.error);
        }
        // A null sourceProgress is skipped unless w passes; a non-null one is handed to p together
        // with the progress serializer.
        if (compositeEncoderBeginStructure.w(serialDescriptor) || value.sourceProgress != null) {
            compositeEncoderBeginStructure.p(serialDescriptor, 7, BookSearchProgressDto$$serializer.INSTANCE, value.sourceProgress);
        }
        // A finishedAt of 0L is left out; any other value, including a negative one, goes to n.
        if (compositeEncoderBeginStructure.w(serialDescriptor) || value.finishedAt != 0L) {
            compositeEncoderBeginStructure.n(serialDescriptor, 8, value.finishedAt);
        }
        compositeEncoderBeginStructure.v(serialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer kSerializer = BookSearchTaskDto.childSerializers[4];
        // Position 7 holds C applied to the progress serializer, while deserialize and serialize
        // pass the progress serializer itself.
        KSerializer progressSerializer = k3.b_2.C(BookSearchProgressDto$$serializer.INSTANCE);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Nine entries in element order: positions 0 and 6 share the string serializer, 1 and 5
        // the boolean one, 2 and 3 the int one, and 8 is the long serializer.
        return new KSerializer[]{stringSerializer, booleanSerializer, intSerializer, intSerializer, kSerializer, booleanSerializer, stringSerializer, progressSerializer, LongSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
