/*
 * Converts AlternateChapterDto to and from a structured form with five fields: sourceId,
 * sourceName, chapterTitle, words and content. The static block builds the shared INSTANCE and the
 * descriptor that a, b and d all use. Reading asks input.e for field indices until it returns -1,
 * storing each value and setting that field's bit in a mask that goes to the DTO constructor.
 * Writing emits a field only when output.w returns true or the value differs from its default of
 * an empty string or zero.
 */
package com.valsanor.reader.data.api;

import M2.e_2;

import O2.f_2;

import P2.a_2;
import P2.b_2;

import Q2.B_2;
import Q2.O_2;
import Q2.Z_2;
import Q2.w_2;

import S2.s_2;

import app.api.dto.AlternateChapterDto;

import e2.c_2;

import s2.k_2;

@c_2
public final class AlternateChapterDto$$serializer implements w_2 {
    public static final AlternateChapterDto$$serializer INSTANCE;
    private static final f_2 descriptor;

    static {
        AlternateChapterDto$$serializer obj = new AlternateChapterDto$$serializer();
        INSTANCE = obj;
        // The field count of 5 must match the five m calls below and the length of the array from
        // c, since all three are indexed by the same field positions.
        O_2 pluginGeneratedSerialDescriptor = new O_2("com.valsanor.reader.data.api.AlternateChapterDto", obj, 5);
        pluginGeneratedSerialDescriptor.m("sourceId", true);
        pluginGeneratedSerialDescriptor.m("sourceName", true);
        pluginGeneratedSerialDescriptor.m("chapterTitle", true);
        pluginGeneratedSerialDescriptor.m("words", true);
        pluginGeneratedSerialDescriptor.m("content", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final M2.a_2[] c()
    {
        M2.a_2 stringSerializer = Z_2.a;
        // Array position equals field index, so words at index 3 is the only entry using B_2.a,
        // while the four text fields share Z_2.a.
        return new M2.a_2[]{stringSerializer, stringSerializer, stringSerializer, B_2.a, stringSerializer};
    }

    @Override
    public final Object a(b_2 decoder)
    {
        f_2 serialDescriptor = descriptor;
        a_2 input = decoder.r(serialDescriptor);
        // One bit per field that was present in the input
        int mask = 0;
        boolean running = true;
        int words = 0;
        String sourceId = null;
        String sourceName = null;
        String chapterTitle = null;
        String content = null;

        while (running) {
            int index = input.e(serialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                sourceId = input.a(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                sourceName = input.a(serialDescriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                chapterTitle = input.a(serialDescriptor, 2);
                mask |= 4;
            } else if (index == 3) {
                words = input.h(serialDescriptor, 3);
                mask |= 8;
            } else {
                // Any index other than -1 and 0 to 4 ends decoding with an e_2 that carries the
                // bad index.
                if (index != 4) throw new e_2(index);
                content = input.a(serialDescriptor, 4);
                mask |= 16;
            }
        }
        input.l(serialDescriptor);
        // Example: input holding only sourceId and words gives mask 1 | 8 = 9, and the three other
        // strings reach the constructor as null.
        return new AlternateChapterDto(mask, sourceId, sourceName, chapterTitle, words, content);
    }

    @Override
    public final void b(s_2 encoder, Object obj) {
        AlternateChapterDto value = (AlternateChapterDto) obj;
        k_2.f(value, "value");
        f_2 serialDescriptor = descriptor;
        s_2 output = encoder.a(serialDescriptor);
        if (output.w(serialDescriptor) || !k_2.a(value.sourceId, "")) {
            output.u(serialDescriptor, 0, value.sourceId);
        }
        if (output.w(serialDescriptor) || !k_2.a(value.sourceName, "")) {
            output.u(serialDescriptor, 1, value.sourceName);
        }
        if (output.w(serialDescriptor) || !k_2.a(value.chapterTitle, "")) {
            output.u(serialDescriptor, 2, value.chapterTitle);
        }
        if (output.w(serialDescriptor) || value.words != 0) {
            output.l(3, value.words, serialDescriptor);
        }
        if (output.w(serialDescriptor) || !k_2.a(value.content, "")) {
            output.u(serialDescriptor, 4, value.content);
        }
        output.v(serialDescriptor);
    }

    @Override
    public final f_2 d() {
        return descriptor;
    }
}
