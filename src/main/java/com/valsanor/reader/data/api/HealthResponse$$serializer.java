/*
 * Converts a health response between its six named fields and an encoded form for
 * kotlinx.serialization. The static block builds one shared descriptor that marks every field
 * optional. deserialize, serialize and childSerializers all use the same element indexes, 0 to 5,
 * in that order. deserialize gathers whatever fields arrive into locals and a presence mask, then
 * passes both to the HealthResponse constructor. serialize skips each field that holds its default
 * value unless the output calls for it.
 */
package com.valsanor.reader.data.api;

import app.api.dto.HealthResponse;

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
import kotlinx.serialization.internal.StringSerializer;

import S2.s_2;

@c_2
public final class HealthResponse$$serializer implements GeneratedSerializer {
   /**
    * Single shared instance. It is created in the static block before the descriptor, because the
    * descriptor is built with a reference back to it.
    */
   public static final HealthResponse$$serializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      HealthResponse$$serializer serializer = new HealthResponse$$serializer();
      INSTANCE = serializer;
      // The element count 6 must match the addElement calls below. The order of those calls sets
      // the index that deserialize, serialize and childSerializers use for each field.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.HealthResponse", serializer, 6);
      // The true flag makes each element optional, so input that leaves any of them out still
      // decodes, and the bit for a missing element stays clear in the mask.
      generatedDescriptor.addElement("ok", true);
      generatedDescriptor.addElement("auth", true);
      generatedDescriptor.addElement("loginMode", true);
      generatedDescriptor.addElement("registration", true);
      generatedDescriptor.addElement("allowRegistration", true);
      generatedDescriptor.addElement("superOnly", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // Bit i is set once element i has been read.
      int mask = 0;
      String loginMode = null;
      String registration = null;
      boolean reading = true;
      boolean auth = false;
      boolean ok = false;
      boolean superOnly = false;
      boolean allowRegistration = false;

      while(reading) {
         // Returns the index of the next element found in the input, or -1 once no elements
         // remain. Input order need not match index order.
         int index = input.decodeElementIndex(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               ok = input.decodeBooleanElement(desc, 0);
               mask |= 1;
               break;
            case 1:
               auth = input.decodeBooleanElement(desc, 1);
               mask |= 2;
               break;
            case 2:
               loginMode = input.decodeStringElement(desc, 2);
               mask |= 4;
               break;
            case 3:
               registration = input.decodeStringElement(desc, 3);
               mask |= 8;
               break;
            case 4:
               allowRegistration = input.decodeBooleanElement(desc, 4);
               mask |= 16;
               break;
            case 5:
               superOnly = input.decodeBooleanElement(desc, 5);
               mask |= 32;
               break;
            default:
               // Any index outside 0 to 5 stops decoding with an exception instead of being
               // skipped.
               throw new UnknownFieldException(index);
         }
      }

      // Runs after the loop, so the structure opened above is closed only once every element has
      // been read.
      input.endStructure(desc);
      // The mask tells the constructor which fields came from input. For input holding only ok and
      // loginMode it is 1 | 4 = 5, and the other four fields arrive here as false or null.
      return new HealthResponse(mask, ok, auth, loginMode, registration, allowRegistration, superOnly);
   }

   @Override
   public final void serialize(s_2 encoder, Object value) {
      HealthResponse response = (HealthResponse)value;
      SerialDescriptor desc = descriptor;
      s_2 output = encoder.a(desc);
      // Values equal to their defaults are written only when the format asks for them.
      if (output.w(desc) || response.ok) {
         output.c(desc, 0, response.ok);
      }

      if (output.w(desc) || response.auth) {
         output.c(desc, 1, response.auth);
      }

      // "none" is the default tested for loginMode, and "off" below is the one for registration. A
      // null value is not equal to either string, so it still reaches the write call.
      if (output.w(desc) || !Intrinsics.areEqual(response.loginMode, "none")) {
         output.u(desc, 2, response.loginMode);
      }

      if (output.w(desc) || !Intrinsics.areEqual(response.registration, "off")) {
         output.u(desc, 3, response.registration);
      }

      if (output.w(desc) || response.allowRegistration) {
         output.c(desc, 4, response.allowRegistration);
      }

      if (output.w(desc) || response.superOnly) {
         output.c(desc, 5, response.superOnly);
      }

      output.v(desc);
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The order matches the element indexes: booleans at 0, 1, 4 and 5, and strings at 2 and 3.
      return new KSerializer[]{BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
