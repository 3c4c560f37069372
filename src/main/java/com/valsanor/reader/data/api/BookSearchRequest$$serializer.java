/*
 * Converts a search request carrying a title and an author string to and from a
 * kotlinx.serialization format. Both elements are optional. deserialize fills them in whatever
 * order the decoder reports and records which ones arrived in a two-bit mask. serialize leaves out
 * a field equal to "" unless the w check on the encoder object passes.
 */
package com.valsanor.reader.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import app.api.dto.BookSearchRequest;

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
public final class BookSearchRequest$$serializer implements GeneratedSerializer {
    /**
     * Declared ahead of the static block, so the descriptor receives a non-null instance.
     */
    public static final BookSearchRequest$$serializer INSTANCE = new BookSearchRequest$$serializer();
    private static final SerialDescriptor descriptor;

    static {
        // 2 is the element count and must match the two addElement calls.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.BookSearchRequest", BookSearchRequest$$serializer.INSTANCE, 2);
        generatedDescriptor.addElement("title", true);
        generatedDescriptor.addElement("author", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // A field missing from the input stays null here, not "", with its bit clear; input with
        // only author gives mask 2, and input with both gives 3.
        String title = null;
        boolean reading = true;
        // each set bit marks an element that was present in the input
        int mask = 0;
        String author = null;
        while (reading) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                title = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                mask |= 1;
            } else {
                // Indices -1 and 0 are handled above, so anything but 1 here throws
                // UnknownFieldException.
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                author = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                mask |= 2;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // The mask is passed first, then title and author in element order.
        return new BookSearchRequest(mask, title, author);
    }

    @Override
    public void serialize(s_2 encoder, Object obj) {
        BookSearchRequest value = (BookSearchRequest) obj;
        SerialDescriptor serialDescriptor = descriptor;
        s_2 compositeEncoderBeginStructure = encoder.a(serialDescriptor);
        // Each field is checked on its own, so a request with title "x" and author "" writes only
        // index 0 unless w passes.
        if (compositeEncoderBeginStructure.w(serialDescriptor) || !Intrinsics.areEqual(value.title, "")) {
            compositeEncoderBeginStructure.u(serialDescriptor, 0, value.title);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || !Intrinsics.areEqual(value.author, "")) {
            compositeEncoderBeginStructure.u(serialDescriptor, 1, value.author);
        }
        compositeEncoderBeginStructure.v(serialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One StringSerializer instance fills both slots, index 0 for title and index 1 for
        // author.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
