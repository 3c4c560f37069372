/*
 * Converts SourceValidateOneRequest using three text elements. sourceId and bookUrl are registered
 * with false and written on every encode. chapterTitle is registered with true and written only
 * when encodeDefaults is set or it differs from the empty string. Decoding tracks which of the
 * three arrived in a bitmask passed to the constructor.
 */
package com.valsanor.reader.data.api;

import M2.e_2;

import app.api.dto.SourceValidateOneRequest;

import O2.f_2;

import P2.a_2;
import P2.b_2;

import Q2.O_2;
import Q2.Z_2;
import Q2.w_2;

import S2.s_2;

import e2.c_2;

import s2.k_2;

@c_2
public final class SourceValidateOneRequest$$serializer implements w_2 {
   public static final SourceValidateOneRequest$$serializer INSTANCE = new SourceValidateOneRequest$$serializer();
   private static final f_2 descriptor;

   static {
      O_2 serialDescriptor = new O_2("com.valsanor.reader.data.api.SourceValidateOneRequest", INSTANCE, 3);
      serialDescriptor.m("sourceId", false);
      serialDescriptor.m("bookUrl", false);
      serialDescriptor.m("chapterTitle", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final Object a(b_2 decoder) {
      f_2 desc = descriptor;
      a_2 input = decoder.r(desc);
      String sourceId = null;
      String bookUrl = null;
      String chapterTitle = null;
      // bit n is set once element n has been read
      int seen = 0;
      boolean reading = true;

      // Index 0 sets bit 1, index 1 sets bit 2 and index 2 sets bit 4. An input carrying only
      // sourceId and bookUrl leaves seen = 3 and chapterTitle null. Indices outside -1 to 2 throw
      // e_2.
      while (reading) {
         int index = input.e(desc);
         if (index != -1) {
            if (index != 0) {
               if (index == 1) {
                  bookUrl = input.a(desc, 1);
                  seen |= 2;
               } else {
                  if (index != 2) {
                     throw new e_2(index);
                  }

                  chapterTitle = input.a(desc, 2);
                  seen |= 4;
               }
            } else {
               sourceId = input.a(desc, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.l(desc);
      return new SourceValidateOneRequest(seen, sourceId, bookUrl, chapterTitle);
   }

   @Override
   public final void b(s_2 encoder, Object value) {
      SourceValidateOneRequest request = (SourceValidateOneRequest) value;
      k_2.f(request, "value");
      f_2 desc = descriptor;
      s_2 output = encoder.a(desc);
      // These two have no default check. They are emitted even when empty, in index order, before
      // chapterTitle.
      output.u(desc, 0, request.sourceId);
      output.u(desc, 1, request.bookUrl);
      boolean encodeDefaults = output.w(desc);
      String chapterTitle = request.chapterTitle;
      if (encodeDefaults || !k_2.a(chapterTitle, "")) {
         output.u(desc, 2, chapterTitle);
      }

      output.v(desc);
   }

   @Override
   public final M2.a_2[] c() {
      Z_2 stringSerializer = Z_2.a;
      // The same serializer object fills all three slots, one per element in descriptor order.
      return new M2.a_2[]{stringSerializer, stringSerializer, stringSerializer};
   }

   @Override
   public final f_2 d() {
      return descriptor;
   }
}
