/*
 * Converts a local-voices response, made of a configured flag and a list of voices, to and from an
 * encoded form for kotlinx.serialization. Both elements are optional. deserialize reads them in
 * any order, decoding the list through the serializer at index 1 of
 * LocalVoicesResponse.childSerializers. It passes both, with a presence mask, to the
 * LocalVoicesResponse constructor. serialize leaves out configured when it is false and voices
 * when it equals the empty list, unless the output calls for them.
 */
package com.valsanor.reader.data.api;

import app.api.dto.LocalVoicesResponse;
import app.api.dto.LocalVoicesResponseCompanion;

import e2.c_2;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;
import Q2.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import S2.s_2;

@c_2
public final class LocalVoicesResponse$$serializer implements GeneratedSerializer {
   public static final LocalVoicesResponse$$serializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      LocalVoicesResponse$$serializer serializer = new LocalVoicesResponse$$serializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.LocalVoicesResponse", serializer, 2);
      // Both elements are optional, and a missing element keeps its mask bit clear.
      generatedDescriptor.addElement("configured", true);
      generatedDescriptor.addElement("voices", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      // Only index 1 of this array is read here. Index 0 is a boolean and is decoded directly.
      KSerializer[] serializers = LocalVoicesResponse.childSerializers;
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      List voices = null;
      boolean reading = true;
      boolean configured = false;
      // Bit i is set once element i has been read.
      int mask = 0;

      while(reading) {
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // Any index other than 0, 1 or -1 ends decoding with an exception.
                  throw new UnknownFieldException(index);
               }

               voices = (List)input.decodeSerializableElement(desc, 1, serializers[1], voices);
               mask |= 2;
            } else {
               configured = input.decodeBooleanElement(desc, 0);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // Example: input holding only voices gives a mask of 2, and configured is passed as false.
      return new LocalVoicesResponse(mask, configured, voices);
   }

   @Override
   public final void serialize(s_2 encoder, Object value) {
      SerialDescriptor desc = descriptor;
      s_2 output = encoder.a(desc);
      LocalVoicesResponseCompanion companion = LocalVoicesResponse.Companion;
      // Values equal to their defaults are written only when the format asks for them.
      if (output.w(desc) || ((LocalVoicesResponse)value).configured) {
         output.c(desc, 0, ((LocalVoicesResponse)value).configured);
      }

      // The list counts as the default when it equals the empty list.
      if (output.w(desc) || !Intrinsics.areEqual(((LocalVoicesResponse)value).voices, EmptyList.INSTANCE)) {
         output.q(desc, 1, LocalVoicesResponse.childSerializers[1], ((LocalVoicesResponse)value).voices);
      }

      output.v(desc);
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Index 0 is a boolean. Index 1 reuses the DTO's list serializer, so decoding and this array
      // agree.
      KSerializer voicesSerializer = LocalVoicesResponse.childSerializers[1];
      return new KSerializer[]{BooleanSerializer.INSTANCE, voicesSerializer};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
