/*
 * Converts AlternateChapterResponse to and from a structured form with one field, results. Its
 * list serializer is taken from AlternateChapterResponse.childSerializers[0] in c, a and b alike.
 * Decoding loops on input.e until -1 and sets the mask to 1 once results is seen. Encoding writes
 * results only when output.w returns true or the list is not equal to u_2.e.
 */
package com.valsanor.reader.data.api;

import M2.e_2;

import app.api.dto.AlternateChapterResponse;
import app.api.dto.AlternateChapterResponseCompanion;

import O2.f_2;

import P2.a_2;
import P2.b_2;

import Q2.O_2;
import Q2.w_2;

import S2.s_2;

import e2.c_2;

import f2.u_2;

import java.util.List;

import s2.k_2;

@c_2
public final class AlternateChapterResponse$$serializer implements w_2 {
    public static final AlternateChapterResponse$$serializer INSTANCE;
    private static final f_2 descriptor;

    static {
        AlternateChapterResponse$$serializer obj = new AlternateChapterResponse$$serializer();
        INSTANCE = obj;
        O_2 pluginGeneratedSerialDescriptor = new O_2("com.valsanor.reader.data.api.AlternateChapterResponse", obj, 1);
        pluginGeneratedSerialDescriptor.m("results", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final M2.a_2[] c()
    {
        return new M2.a_2[]{AlternateChapterResponse.childSerializers[0]};
    }

    @Override
    public final Object a(b_2 decoder)
    {
        f_2 serialDescriptor = descriptor;
        a_2 input = decoder.r(serialDescriptor);
        M2.a_2[] serializers = AlternateChapterResponse.childSerializers;
        boolean running = true;
        // Set once the results field was present in the input
        int mask = 0;
        List results = null;

        while (running) {
            int index = input.e(serialDescriptor);
            if (index == -1) {
                running = false;
            } else {
                // With a single field, every index other than -1 and 0 throws e_2.
                if (index != 0) throw new e_2(index);
                // The list decoded so far, null at first, is passed back into input.v, so a
                // repeated results field is read with the earlier value at hand.
                results = (List) input.v(serialDescriptor, 0, serializers[0], results);
                // Plain assignment is enough here because 1 is the only bit this type has.
                mask = 1;
            }
        }
        input.l(serialDescriptor);
        return new AlternateChapterResponse(mask, results);
    }

    @Override
    public final void b(s_2 encoder, Object obj) {
        AlternateChapterResponse value = (AlternateChapterResponse) obj;
        k_2.f(value, "value");
        f_2 serialDescriptor = descriptor;
        s_2 output = encoder.a(serialDescriptor);
        AlternateChapterResponseCompanion companion = AlternateChapterResponse.Companion;
        if (output.w(serialDescriptor) || !k_2.a(value.results, u_2.e)) {
            output.q(serialDescriptor, 0, AlternateChapterResponse.childSerializers[0], value.results);
        }
        output.v(serialDescriptor);
    }

    @Override
    public final f_2 d() {
        return descriptor;
    }
}
