/*
 * Converts AlternateChapterRequest to and from a two-field structured form, with chapterIndex at
 * index 0 and chapterTitle at index 1. Decoding reads indices from input.e until -1, records each
 * present field as a bit in a mask and passes that mask with the values to the constructor.
 * Encoding writes a field only when output.w returns true or the value differs from 0 or the empty
 * string.
 */
package com.valsanor.reader.data.api;

import M2.e_2;

import app.api.dto.AlternateChapterRequest;

import O2.f_2;

import P2.a_2;
import P2.b_2;

import Q2.B_2;
import Q2.O_2;
import Q2.Z_2;
import Q2.w_2;

import S2.s_2;

import e2.c_2;

import s2.k_2;

@c_2
public final class AlternateChapterRequest$$serializer implements w_2 {
    public static final AlternateChapterRequest$$serializer INSTANCE;
    private static final f_2 descriptor;

    static {
        AlternateChapterRequest$$serializer obj = new AlternateChapterRequest$$serializer();
        INSTANCE = obj;
        O_2 pluginGeneratedSerialDescriptor = new O_2("com.valsanor.reader.data.api.AlternateChapterRequest", obj, 2);
        pluginGeneratedSerialDescriptor.m("chapterIndex", true);
        pluginGeneratedSerialDescriptor.m("chapterTitle", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final M2.a_2[] c()
    {
        // Order follows field indices: B_2.a for chapterIndex, then Z_2.a for chapterTitle.
        return new M2.a_2[]{B_2.a, Z_2.a};
    }

    @Override
    public final Object a(b_2 decoder)
    {
        f_2 serialDescriptor = descriptor;
        a_2 input = decoder.r(serialDescriptor);
        boolean running = true;
        // One bit per field that was present in the input
        int mask = 0;
        int chapterIndex = 0;
        String chapterTitle = null;

        while (running) {
            int index = input.e(serialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index != 0) {
                if (index != 1) throw new e_2(index);
                chapterTitle = input.a(serialDescriptor, 1);
                mask |= 2;
            } else {
                chapterIndex = input.h(serialDescriptor, 0);
                mask |= 1;
            }
        }
        input.l(serialDescriptor);
        // Example: both fields present gives mask 1 | 2 = 3, while an empty object gives 0, with
        // chapterIndex 0 and chapterTitle null.
        return new AlternateChapterRequest(mask, chapterIndex, chapterTitle);
    }

    @Override
    public final void b(s_2 encoder, Object obj) {
        AlternateChapterRequest value = (AlternateChapterRequest) obj;
        k_2.f(value, "value");
        f_2 serialDescriptor = descriptor;
        s_2 output = encoder.a(serialDescriptor);
        if (output.w(serialDescriptor) || value.chapterIndex != 0) {
            output.l(0, value.chapterIndex, serialDescriptor);
        }
        if (output.w(serialDescriptor) || !k_2.a(value.chapterTitle, "")) {
            output.u(serialDescriptor, 1, value.chapterTitle);
        }
        output.v(serialDescriptor);
    }

    @Override
    public final f_2 d() {
        return descriptor;
    }
}
