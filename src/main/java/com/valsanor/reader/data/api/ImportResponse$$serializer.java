/*
 * Converts an import response, whose single element is a list of books, to and from an encoded
 * form for kotlinx.serialization. Every method takes the list serializer from index 0 of
 * ImportResponse.childSerializers. deserialize passes the decoded list and a presence mask to the
 * ImportResponse constructor. serialize leaves the list out when it equals the empty list, unless
 * the output calls for it.
 */
package com.valsanor.reader.data.api;

import app.api.dto.ImportResponse;
import app.api.dto.ImportResponseCompanion;

import e2.c_2;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import Q2.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import S2.s_2;

@c_2
public final class ImportResponse$$serializer implements GeneratedSerializer {
   public static final ImportResponse$$serializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      ImportResponse$$serializer serializer = new ImportResponse$$serializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.ImportResponse", serializer, 1);
      // Optional: input with no books decodes with mask 0, and a null list is passed to the
      // constructor.
      generatedDescriptor.addElement("books", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      KSerializer[] serializers = ImportResponse.childSerializers;
      CompositeDecoder input = decoder.beginStructure(desc);
      boolean reading = true;
      List books = null;
      // Bit 0 is set once the books have been read.
      int mask = 0;

      while(reading) {
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               // Only index 0 is valid, so any other index throws.
               throw new UnknownFieldException(index);
            }

            // The current books value is passed in as the previous value for the list serializer.
            books = (List)input.decodeSerializableElement(desc, 0, serializers[0], books);
            mask = 1;
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      return new ImportResponse(mask, books);
   }

   @Override
   public final void serialize(s_2 encoder, Object value) {
      SerialDescriptor desc = descriptor;
      s_2 output = encoder.a(desc);
      ImportResponseCompanion companion = ImportResponse.Companion;
      // An empty list is written only when the format asks for defaults.
      if (output.w(desc) || !Intrinsics.areEqual(((ImportResponse)value).books, EmptyList.INSTANCE)) {
         // The test goes through equals, so under List equality an empty list of another class
         // also counts as the default.
         output.q(desc, 0, ImportResponse.childSerializers[0], ((ImportResponse)value).books);
      }

      output.v(desc);
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The same serializer that deserialize and serialize use at index 0.
      return new KSerializer[]{ImportResponse.childSerializers[0]};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
