/*
 * Converts SessionResponse values to and from a structured format with kotlinx.serialization,
 * through one shared instance and a descriptor of three optional elements: authenticated, username
 * and admin. Decoding walks the element indices reported by the decoder, keeping each value and a
 * bit mask of the elements that appeared. It then passes both to the SessionResponse constructor.
 * Encoding writes in index order and omits false booleans and an empty username.
 */
package com.valsanor.reader.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import app.api.dto.SessionResponse;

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
public final class SessionResponse$$serializer implements GeneratedSerializer {
    public static final SessionResponse$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SessionResponse$$serializer sessionResponse$$serializer = new SessionResponse$$serializer();
        INSTANCE = sessionResponse$$serializer;
        // The count 3 must match the three addElement calls, and the true flags let input omit any
        // element.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.SessionResponse", sessionResponse$$serializer, 3);
        generatedDescriptor.addElement("authenticated", true);
        generatedDescriptor.addElement("username", true);
        generatedDescriptor.addElement("admin", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Array order is index order: Boolean for authenticated, String for username, Boolean for
        // admin.
        return new KSerializer[]{booleanSerializer, StringSerializer.INSTANCE, booleanSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        int mask = 0;
        boolean authenticated = false;
        String username = null;
        boolean admin = false;
        while (reading) {
            // -1 ends the loop, and any index past 2 throws UnknownFieldException.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                authenticated = composite.decodeBooleanElement(serialDescriptor, 0);
                // Input with authenticated and admin but no username gives mask 1 | 4 = 5, with
                // username left null.
                mask |= 1;
            } else if (index == 1) {
                username = composite.decodeStringElement(serialDescriptor, 1);
                mask |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                admin = composite.decodeBooleanElement(serialDescriptor, 2);
                mask |= 4;
            }
        }
        composite.endStructure(serialDescriptor);
        // The constructor takes username before authenticated, unlike index order, so these
        // arguments must be kept matched to the constructor, not to the indices.
        return new SessionResponse(mask, username, authenticated, admin);
    }

    @Override
    public final void serialize(s_2 encoder, Object value) {
        SessionResponse response = (SessionResponse) value;
        // Throws on a null value, so nothing is written for it.
        Intrinsics.checkNotNullParameter(response, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        s_2 output = encoder.beginStructure(serialDescriptor);
        // Fields still holding their default value are written only when the encoder asks for them
        if (output.w(serialDescriptor) || response.authenticated) {
            output.encodeBooleanElement(serialDescriptor, 0, response.authenticated);
        }
        // The username is skipped when it equals the empty string; the booleans around it are
        // skipped when false.
        if (output.w(serialDescriptor) || !Intrinsics.areEqual(response.username, "")) {
            output.encodeStringElement(serialDescriptor, 1, response.username);
        }
        if (output.w(serialDescriptor) || response.admin) {
            output.encodeBooleanElement(serialDescriptor, 2, response.admin);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
