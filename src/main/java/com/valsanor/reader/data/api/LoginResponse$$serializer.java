/*
 * Converts LoginResponse values to and from a structured format through kotlinx.serialization,
 * using one shared serializer instance and a descriptor with four optional elements: ok, username,
 * admin and needsAdmin. Decoding reads elements in whatever order the decoder reports them and
 * records each one seen in a bit mask. It then hands that mask and the values to the LoginResponse
 * constructor. Encoding writes elements in index order and skips those holding their default.
 * Indices 0 to 3 must name the same field in the descriptor, childSerializers, deserialize and
 * serialize.
 */
package com.valsanor.reader.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import app.api.dto.LoginResponse;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.internal.BooleanSerializer;
import Q2.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import S2.s_2;

import e2.c_2;

import kotlin.jvm.internal.Intrinsics;

@c_2
public final class LoginResponse$$serializer implements GeneratedSerializer {
    public static final LoginResponse$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        LoginResponse$$serializer loginResponse$$serializer = new LoginResponse$$serializer();
        INSTANCE = loginResponse$$serializer;
        // The instance is created first because the descriptor takes it as an argument; the count
        // 4 must equal the number of addElement calls, and the true flag marks each element
        // optional so input may leave it out.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.LoginResponse", loginResponse$$serializer, 4);
        generatedDescriptor.addElement("ok", true);
        generatedDescriptor.addElement("username", true);
        generatedDescriptor.addElement("admin", true);
        generatedDescriptor.addElement("needsAdmin", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow element index order (Boolean, String, Boolean, Boolean), so reordering
        // the descriptor elements means reordering this array as well.
        return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        boolean ok = false;
        boolean admin = false;
        boolean needsAdmin = false;
        String username = null;
        int mask = 0;
        while (reading) {
            // decodeElementIndex returns -1 once no elements remain; any index other than -1 to 3
            // ends in UnknownFieldException.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                ok = composite.decodeBooleanElement(serialDescriptor, 0);
                // Bit i of mask is set when element i is read. Input holding only ok and admin
                // leaves mask at 1 | 4 = 5, and username stays null.
                mask |= 1;
            } else if (index == 1) {
                username = composite.decodeStringElement(serialDescriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                admin = composite.decodeBooleanElement(serialDescriptor, 2);
                mask |= 4;
            } else {
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                needsAdmin = composite.decodeBooleanElement(serialDescriptor, 3);
                mask |= 8;
            }
        }
        composite.endStructure(serialDescriptor);
        return new LoginResponse(mask, ok, username, admin, needsAdmin);
    }

    @Override
    public final void serialize(s_2 encoder, Object value) {
        LoginResponse response = (LoginResponse) value;
        // A null value throws here before anything is written; a value of another type has already
        // failed at the cast above.
        Intrinsics.checkNotNullParameter(response, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        s_2 output = encoder.beginStructure(serialDescriptor);
        // Fields still holding their default value are written only when the encoder asks for them
        if (output.w(serialDescriptor) || response.ok) {
            output.encodeBooleanElement(serialDescriptor, 0, response.ok);
        }
        // A username equal to the empty string counts as the default and is skipped, just as the
        // booleans are skipped when false.
        if (output.w(serialDescriptor) || !Intrinsics.areEqual(response.username, "")) {
            output.encodeStringElement(serialDescriptor, 1, response.username);
        }
        if (output.w(serialDescriptor) || response.admin) {
            output.encodeBooleanElement(serialDescriptor, 2, response.admin);
        }
        if (output.w(serialDescriptor) || response.needsAdmin) {
            output.encodeBooleanElement(serialDescriptor, 3, response.needsAdmin);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
