/*
 * Converts an import-candidate request between its six fields and an encoded form for
 * kotlinx.serialization. The descriptor marks sourceId, bookUrl and title as required, and author,
 * candidateToken and allowAntiPiracy as optional. deserialize reads the fields in any order into
 * locals and tracks a presence mask, then passes the mask and fields to the ImportCandidateRequest
 * constructor. serialize always writes the three required strings. It writes each optional field
 * only when it differs from its default or the output calls for it.
 */
package com.valsanor.reader.data.api;

import app.api.dto.ImportCandidateRequest;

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
public final class ImportCandidateRequest$$serializer implements GeneratedSerializer {
   public static final ImportCandidateRequest$$serializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      ImportCandidateRequest$$serializer serializer = new ImportCandidateRequest$$serializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.ImportCandidateRequest", serializer, 6);
      // The false flag makes sourceId, bookUrl and title required elements. Mask bits 1, 2 and 4
      // record whether each one arrived.
      generatedDescriptor.addElement("sourceId", false);
      generatedDescriptor.addElement("bookUrl", false);
      generatedDescriptor.addElement("title", false);
      // author, candidateToken and allowAntiPiracy are optional and may be missing from the input.
      generatedDescriptor.addElement("author", true);
      generatedDescriptor.addElement("candidateToken", true);
      generatedDescriptor.addElement("allowAntiPiracy", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      String sourceId = null;
      String bookUrl = null;
      String title = null;
      String author = null;
      String candidateToken = null;
      boolean allowAntiPiracy = false;
      boolean reading = true;
      // Bit i is set once element i has been read.
      int mask = 0;

      while(reading) {
         // Returns the next element index found in the input, or -1 when none remain, so fields
         // may arrive in any order.
         int index = input.decodeElementIndex(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               sourceId = input.decodeStringElement(desc, 0);
               mask |= 1;
               break;
            case 1:
               bookUrl = input.decodeStringElement(desc, 1);
               mask |= 2;
               break;
            case 2:
               title = input.decodeStringElement(desc, 2);
               mask |= 4;
               break;
            case 3:
               author = input.decodeStringElement(desc, 3);
               mask |= 8;
               break;
            case 4:
               candidateToken = input.decodeStringElement(desc, 4);
               mask |= 16;
               break;
            case 5:
               allowAntiPiracy = input.decodeBooleanElement(desc, 5);
               mask |= 32;
               break;
            default:
               // Any index outside 0 to 5 ends decoding with an exception.
               throw new UnknownFieldException(index);
         }
      }

      input.endStructure(desc);
      // Example: input holding the three required strings plus allowAntiPiracy gives a mask of 1 |
      // 2 | 4 | 32 = 39. author and candidateToken are passed here as null.
      return new ImportCandidateRequest(mask, sourceId, bookUrl, title, author, candidateToken, allowAntiPiracy);
   }

   @Override
   public final void serialize(s_2 encoder, Object value) {
      SerialDescriptor desc = descriptor;
      s_2 output = encoder.a(desc);
      // The three required fields are written every time, in index order, with no default check.
      output.u(desc, 0, ((ImportCandidateRequest)value).sourceId);
      output.u(desc, 1, ((ImportCandidateRequest)value).bookUrl);
      output.u(desc, 2, ((ImportCandidateRequest)value).title);
      // Values equal to their defaults are written only when the format asks for them.
      if (output.w(desc) || !Intrinsics.areEqual(((ImportCandidateRequest)value).author, "")) {
         output.u(desc, 3, ((ImportCandidateRequest)value).author);
      }

      // The empty string is the default tested for both author and candidateToken. A null value is
      // not equal to it, so a null still reaches the write call.
      if (output.w(desc) || !Intrinsics.areEqual(((ImportCandidateRequest)value).candidateToken, "")) {
         output.u(desc, 4, ((ImportCandidateRequest)value).candidateToken);
      }

      // false counts as the default for allowAntiPiracy, which is the same value deserialize
      // leaves in its local when the element is missing.
      if (output.w(desc) || ((ImportCandidateRequest)value).allowAntiPiracy) {
         output.c(desc, 5, ((ImportCandidateRequest)value).allowAntiPiracy);
      }

      output.v(desc);
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Five string serializers for indexes 0 to 4, then a boolean serializer for index 5.
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
