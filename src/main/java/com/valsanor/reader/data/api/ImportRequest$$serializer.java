/*
 * Converts an import request, made of a title, an optional author and a list of chapters, to and
 * from an encoded form for kotlinx.serialization. The chapter list is handled by the serializer at
 * index 2 of ImportRequest.childSerializers. deserialize, serialize and childSerializers all read
 * that entry, so the array must stay in the same index order as this descriptor. deserialize
 * builds a presence mask and passes it with the fields to the ImportRequest constructor. serialize
 * always writes title and chapters, and writes author only when it is non-empty or the output
 * calls for it.
 */
package com.valsanor.reader.data.api;

import app.api.dto.ImportRequest;

import e2.c_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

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
public final class ImportRequest$$serializer implements GeneratedSerializer {
   public static final ImportRequest$$serializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      ImportRequest$$serializer serializer = new ImportRequest$$serializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.ImportRequest", serializer, 3);
      // title and chapters are required, and author at index 1 is optional.
      generatedDescriptor.addElement("title", false);
      generatedDescriptor.addElement("author", true);
      generatedDescriptor.addElement("chapters", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      // Read once before the loop, so every chapters element is decoded with the same list
      // serializer.
      KSerializer[] serializers = ImportRequest.childSerializers;
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      List chapters = null;
      String author = null;
      String title = null;
      boolean reading = true;
      // Bit i is set once element i has been read.
      int mask = 0;

      while(reading) {
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new UnknownFieldException(index);
                  }

                  // The current chapters value is passed back in as the previous value if the
                  // element appears again.
                  chapters = (List)input.decodeSerializableElement(desc, 2, serializers[2], chapters);
                  mask |= 4;
               } else {
                  author = input.decodeStringElement(desc, 1);
                  mask |= 2;
               }
            } else {
               title = input.decodeStringElement(desc, 0);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // Example: input with a title and chapters but no author gives a mask of 1 | 4 = 5 and a
      // null author.
      return new ImportRequest(mask, title, author, chapters);
   }

   @Override
   public final void serialize(s_2 encoder, Object value) {
      SerialDescriptor desc = descriptor;
      s_2 output = encoder.a(desc);
      output.u(desc, 0, ((ImportRequest)value).title);
      // An empty author is written only when the format asks for defaults.
      if (output.w(desc) || !Intrinsics.areEqual(((ImportRequest)value).author, "")) {
         output.u(desc, 1, ((ImportRequest)value).author);
      }

      // chapters is required, so it is written with no default check.
      output.q(desc, 2, ImportRequest.childSerializers[2], ((ImportRequest)value).chapters);
      output.v(desc);
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Taken from the DTO, so this array and the one used for decoding agree at index 2.
      KSerializer chaptersSerializer = ImportRequest.childSerializers[2];
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, chaptersSerializer};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
