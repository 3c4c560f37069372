/*
 * Converts a chapter between its fields and an encoded form for kotlinx.serialization. The title
 * is stored under the serial name "t" and the content under "c". deserialize reads the two strings
 * in whatever order they arrive and records a presence mask for the ImportChapterDto constructor.
 * serialize writes both strings every time, title first.
 */
package com.valsanor.reader.data.api;

import app.api.dto.ImportChapterDto;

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
public final class ImportChapterDto$$serializer implements GeneratedSerializer {
   public static final ImportChapterDto$$serializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      ImportChapterDto$$serializer serializer = new ImportChapterDto$$serializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.ImportChapterDto", serializer, 2);
      // Both elements are required (false flag). Their encoded names are "t" and "c", while the
      // locals and fields are title and content.
      generatedDescriptor.addElement("t", false);
      generatedDescriptor.addElement("c", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      boolean reading = true;
      // Bit i is set once element i has been read.
      int mask = 0;
      String title = null;
      String content = null;

      while(reading) {
         int index = input.decodeElementIndex(desc);
         // The nested tests send index 0 to title and 1 to content. -1 ends the loop, and any
         // other index throws.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               content = input.decodeStringElement(desc, 1);
               mask |= 2;
            } else {
               title = input.decodeStringElement(desc, 0);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // A mask of 3 means both strings arrived. A mask of 1 or 2 means one is missing, and the
      // missing string is passed as null.
      return new ImportChapterDto(mask, title, content);
   }

   @Override
   public final void serialize(s_2 encoder, Object value) {
      SerialDescriptor desc = descriptor;
      s_2 output = encoder.a(desc);
      // Neither element is optional, so both are written with no default check.
      output.u(desc, 0, ((ImportChapterDto)value).title);
      output.u(desc, 1, ((ImportChapterDto)value).content);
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
