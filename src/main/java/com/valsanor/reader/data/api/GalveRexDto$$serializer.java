/*
 * Converts GalveRexDto to and from a structured form with eight fields: url, kind, listRule,
 * nameRule, urlRule, contentRule, contentKind and headers. Decoding loops over indices from
 * input.e until -1, storing each value and setting bit n of a mask for index n, then passes the
 * mask and values to the GalveRexDto constructor. Encoding writes a field only when output.w
 * returns true or the value differs from its default. The defaults are "html" for kind and
 * contentKind, the empty string for the other strings, and v_2.e for headers.
 */
package com.valsanor.reader.data.api;

import M2.e_2;

import app.api.dto.GalveRexDto;
import app.api.dto.GalveRexDtoCompanion;

import O2.f_2;

import P2.a_2;
import P2.b_2;

import Q2.O_2;
import Q2.Z_2;
import Q2.w_2;

import S2.s_2;

import e2.c_2;

import f2.v_2;

import java.util.Map;

import s2.k_2;

@c_2
public final class GalveRexDto$$serializer implements w_2 {
    public static final GalveRexDto$$serializer INSTANCE;
    private static final f_2 descriptor;

    static {
        GalveRexDto$$serializer obj = new GalveRexDto$$serializer();
        INSTANCE = obj;
        // There are eight fields. headers at index 7 is the only non-string, and its serializer
        // comes from GalveRexDto.childSerializers[7].
        O_2 pluginGeneratedSerialDescriptor = new O_2("com.valsanor.reader.data.api.GalveRexDto", obj, 8);
        pluginGeneratedSerialDescriptor.m("url", true);
        pluginGeneratedSerialDescriptor.m("kind", true);
        pluginGeneratedSerialDescriptor.m("listRule", true);
        pluginGeneratedSerialDescriptor.m("nameRule", true);
        pluginGeneratedSerialDescriptor.m("urlRule", true);
        pluginGeneratedSerialDescriptor.m("contentRule", true);
        pluginGeneratedSerialDescriptor.m("contentKind", true);
        pluginGeneratedSerialDescriptor.m("headers", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final M2.a_2[] c()
    {
        M2.a_2 headersSerializer = GalveRexDto.childSerializers[7];
        M2.a_2 stringSerializer = Z_2.a;
        // Array position must equal field index, so the order here must be the same as the m calls
        // above.
        return new M2.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, headersSerializer};
    }

    @Override
    public final Object a(b_2 decoder)
    {
        int index;
        f_2 serialDescriptor = descriptor;
        a_2 input = decoder.r(serialDescriptor);
        // The same childSerializers array feeds c, the headers decode here and the encode in b,
        // which keeps all three consistent.
        M2.a_2[] serializers = GalveRexDto.childSerializers;
        boolean running = true;
        // One bit per field that was present in the input
        int mask = 0;
        String url = null;
        String kind = null;
        String listRule = null;
        String nameRule = null;
        String urlRule = null;
        String contentRule = null;
        String contentKind = null;
        Map headers = null;

        while (running) {
            index = input.e(serialDescriptor);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    url = input.a(serialDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    kind = input.a(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    listRule = input.a(serialDescriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    nameRule = input.a(serialDescriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    urlRule = input.a(serialDescriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    contentRule = input.a(serialDescriptor, 5);
                    mask |= 32;
                    break;
                case 6:
                    contentKind = input.a(serialDescriptor, 6);
                    mask |= 64;
                    break;
                case 7:
                    // The map decoded so far, null at first, is passed back to input.v, so a
                    // headers field that appears twice is read with the earlier map at hand.
                    headers = (Map) input.v(serialDescriptor, 7, serializers[7], headers);
                    mask |= 128;
                    break;
                default:
                    // Any index other than -1 and 0 to 7 throws e_2 with that index.
                    throw new e_2(index);
            }
        }
        input.l(serialDescriptor);
        // Example: input with only url and headers gives mask 1 | 128 = 129, and the six other
        // strings reach the constructor as null.
        return new GalveRexDto(mask, url, kind, listRule, nameRule, urlRule, contentRule, contentKind, headers);
    }

    @Override
    public final void b(s_2 encoder, Object obj) {
        GalveRexDto value = (GalveRexDto) obj;
        k_2.f(value, "value");
        f_2 serialDescriptor = descriptor;
        s_2 output = encoder.a(serialDescriptor);
        GalveRexDtoCompanion companion = GalveRexDto.Companion;
        if (output.w(serialDescriptor) || !k_2.a(value.url, "")) {
            output.u(serialDescriptor, 0, value.url);
        }
        // kind defaults to "html", so a source of that kind omits this field unless output.w
        // returns true.
        if (output.w(serialDescriptor) || !k_2.a(value.kind, "html")) {
            output.u(serialDescriptor, 1, value.kind);
        }
        if (output.w(serialDescriptor) || !k_2.a(value.listRule, "")) {
            output.u(serialDescriptor, 2, value.listRule);
        }
        if (output.w(serialDescriptor) || !k_2.a(value.nameRule, "")) {
            output.u(serialDescriptor, 3, value.nameRule);
        }
        if (output.w(serialDescriptor) || !k_2.a(value.urlRule, "")) {
            output.u(serialDescriptor, 4, value.urlRule);
        }
        if (output.w(serialDescriptor) || !k_2.a(value.contentRule, "")) {
            output.u(serialDescriptor, 5, value.contentRule);
        }
        // contentKind shares the "html" default with kind.
        if (output.w(serialDescriptor) || !k_2.a(value.contentKind, "html")) {
            output.u(serialDescriptor, 6, value.contentKind);
        }
        // headers is compared with v_2.e rather than null, so a headers value equal to v_2.e is
        // omitted unless output.w returns true.
        if (output.w(serialDescriptor) || !k_2.a(value.headers, v_2.e)) {
            output.q(serialDescriptor, 7, GalveRexDto.childSerializers[7], value.headers);
        }
        output.v(serialDescriptor);
    }

    @Override
    public final f_2 d() {
        return descriptor;
    }
}
