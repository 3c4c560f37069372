/*
 * Converts a login request, made of a username and a password, to and from an encoded form for
 * kotlinx.serialization. deserialize reads the two strings in any order and passes them, with a
 * mask of which ones arrived, to the LoginRequest constructor. serialize writes both strings every
 * time, username first.
 */
package com.valsanor.reader.data.api;

import app.api.dto.LoginRequest;

import e2.c_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import Q2.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import S2.s_2;

@c_2
public final class LoginRequest$$serializer implements GeneratedSerializer {
   public static final LoginRequest$$serializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      LoginRequest$$serializer serializer = new LoginRequest$$serializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.LoginRequest", serializer, 2);
      // Both elements are required (false flag).
      generatedDescriptor.addElement("username", false);
      generatedDescriptor.addElement("password", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      String username = null;
      boolean reading = true;
      // Bit i is set once element i has been read.
      int mask = 0;
      String password = null;

      while(reading) {
         int index = input.decodeElementIndex(desc);
         // Index 0 goes to username and 1 to password. -1 ends the loop, and any other index
         // throws.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               password = input.decodeStringElement(desc, 1);
               mask |= 2;
            } else {
               username = input.decodeStringElement(desc, 0);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // A mask of 3 means both strings arrived. A missing string is passed as null and its bit
      // stays clear.
      return new LoginRequest(mask, username, password);
   }

   @Override
   public final void serialize(s_2 encoder, Object value) {
      SerialDescriptor desc = descriptor;
      s_2 output = encoder.a(desc);
      // There are no default checks, so both elements are written every time.
      output.u(desc, 0, ((LoginRequest)value).username);
      output.u(desc, 1, ((LoginRequest)value).password);
      output.v(desc);
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Indexes 0 and 1 both hold strings.
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
