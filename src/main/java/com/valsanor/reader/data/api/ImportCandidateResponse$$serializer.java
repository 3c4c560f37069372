/*
 * Converts an import-candidate response, whose only element is a book that may be null, to and
 * from an encoded form for kotlinx.serialization. deserialize decodes the book through
 * BookDto$$serializer and passes it, with a presence mask, to the ImportCandidateResponse
 * constructor. serialize writes the book through the same serializer, and skips a null book unless
 * the output calls for it.
 */
package com.valsanor.reader.data.api;

import app.api.dto.BookDto;
import app.api.dto.ImportCandidateResponse;

import e2.c_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import Q2.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import S2.s_2;

@c_2
public final class ImportCandidateResponse$$serializer implements GeneratedSerializer {
   public static final ImportCandidateResponse$$serializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      ImportCandidateResponse$$serializer serializer = new ImportCandidateResponse$$serializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.ImportCandidateResponse", serializer, 1);
      // Optional: input with no book decodes with mask 0 and a null book.
      generatedDescriptor.addElement("book", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      int reading = 1;
      BookDto book = null;
      // Bit 0 is set once the book has been read.
      int mask = 0;

      // reading is an int used as a flag: 1 keeps the loop going and 0 stops it.
      while(reading != 0) {
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               // Only index 0 exists, so any other index throws.
               throw new UnknownFieldException(index);
            }

            // The current value of book is passed in as the previous value, and a null book in the
            // input is accepted.
            book = (BookDto)input.decodeNullableSerializableElement(desc, 0, BookDto$$serializer.INSTANCE, book);
            // A plain assignment is enough here, because there is only one element and so only one
            // bit.
            mask = 1;
         } else {
            reading = 0;
         }
      }

      input.endStructure(desc);
      return new ImportCandidateResponse(mask, book);
   }

   @Override
   public final void serialize(s_2 encoder, Object value) {
      ImportCandidateResponse response = (ImportCandidateResponse)value;
      SerialDescriptor desc = descriptor;
      s_2 output = encoder.a(desc);
      // A null book is written only when the format asks for defaults.
      if (output.w(desc) || response.book != null) {
         output.p(desc, 0, BookDto$$serializer.INSTANCE, response.book);
      }

      output.v(desc);
   }

   @Override
   public final KSerializer[] childSerializers() {
      // One child serializer for index 0, built from BookDto$$serializer.
      return new KSerializer[]{k3.b_2.C(BookDto$$serializer.INSTANCE)};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
