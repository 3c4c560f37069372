/*
 * Reads and writes SourceCandidatesTaskRequest as three named elements: chapterTitle, refresh and
 * deferValidation, in that index order. The decoder's nested if chain does the same job as a
 * switch on indices -1 to 2. The encoder leaves out chapterTitle when it equals the empty string
 * and either flag when it is false, unless encodeDefaults is set.
 */
package com.valsanor.reader.data.api;

import M2.e_2;

import app.api.dto.SourceCandidatesTaskRequest;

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
public final class SourceCandidatesTaskRequest$$serializer implements w_2 {
   public static final SourceCandidatesTaskRequest$$serializer INSTANCE = new SourceCandidatesTaskRequest$$serializer();
   private static final f_2 descriptor;

   static {
      O_2 serialDescriptor = new O_2("com.valsanor.reader.data.api.SourceCandidatesTaskRequest", INSTANCE, 3);
      serialDescriptor.m("chapterTitle", true);
      serialDescriptor.m("refresh", true);
      serialDescriptor.m("deferValidation", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final Object a(b_2 decoder) {
      f_2 desc = descriptor;
      a_2 input = decoder.r(desc);
      String chapterTitle = null;
      // bit n is set once element n has been read
      int seen = 0;
      boolean refresh = false;
      boolean deferValidation = false;
      boolean reading = true;

      while (reading) {
         int index = input.e(desc);
         // Index -1 ends the loop, and 0, 1 and 2 fill chapterTitle, refresh and deferValidation
         // while setting bits 1, 2 and 4. Any other index throws e_2. For example, an input
         // carrying only refresh yields seen = 2.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new e_2(index);
                  }

                  deferValidation = input.g(desc, 2);
                  seen |= 4;
               } else {
                  refresh = input.g(desc, 1);
                  seen |= 2;
               }
            } else {
               chapterTitle = input.a(desc, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.l(desc);
      // Unread flags arrive as false and an unread title as null, with seen marking which values
      // were actually present.
      return new SourceCandidatesTaskRequest(seen, chapterTitle, refresh, deferValidation);
   }

   @Override
   public final void b(s_2 encoder, Object value) {
      SourceCandidatesTaskRequest request = (SourceCandidatesTaskRequest) value;
      k_2.f(request, "value");
      f_2 desc = descriptor;
      s_2 output = encoder.a(desc);
      boolean encodeDefaults = output.w(desc);
      String chapterTitle = request.chapterTitle;
      // skipDefer starts true and is cleared only when encodeDefaults is set or deferValidation is
      // true. This is the same rule the other two elements follow, written in two steps.
      boolean skipDefer = true;
      if (encodeDefaults || !k_2.a(chapterTitle, "")) {
         output.u(desc, 0, chapterTitle);
      }

      encodeDefaults = output.w(desc);
      boolean refresh = request.refresh;
      if (encodeDefaults || refresh) {
         output.c(desc, 1, refresh);
      }

      if (output.w(desc) || request.deferValidation) {
         skipDefer = false;
      }

      if (!skipDefer) {
         boolean deferValidation = request.deferValidation;
         output.c(desc, 2, deferValidation);
      }

      output.v(desc);
   }

   @Override
   public final M2.a_2[] c() {
      // Entries follow descriptor order. The second and third entries are the same, matching
      // refresh and deferValidation, which a() reads the same way.
      return new M2.a_2[]{Z_2.a, Q2.f_2.a, Q2.f_2.a};
   }

   @Override
   public final f_2 d() {
      return descriptor;
   }
}
