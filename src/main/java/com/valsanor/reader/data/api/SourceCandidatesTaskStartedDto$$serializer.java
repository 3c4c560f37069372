/*
 * Serializes SourceCandidatesTaskStartedDto, whose only element is taskId at index 0. Decoding
 * keeps the last taskId read and marks its arrival in a one-bit mask. Encoding omits taskId when
 * it equals the empty string, unless encodeDefaults is set.
 */
package com.valsanor.reader.data.api;

import M2.e_2;

import app.api.dto.SourceCandidatesTaskStartedDto;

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
public final class SourceCandidatesTaskStartedDto$$serializer implements w_2 {
   public static final SourceCandidatesTaskStartedDto$$serializer INSTANCE = new SourceCandidatesTaskStartedDto$$serializer();
   private static final f_2 descriptor;

   static {
      O_2 serialDescriptor = new O_2("com.valsanor.reader.data.api.SourceCandidatesTaskStartedDto", INSTANCE, 1);
      serialDescriptor.m("taskId", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final Object a(b_2 decoder) {
      f_2 desc = descriptor;
      a_2 input = decoder.r(desc);
      String taskId = null;
      // Bit 1 is set once taskId has been read. Any index other than 0 or -1 throws e_2.
      int seen = 0;
      boolean reading = true;

      while (reading) {
         int index = input.e(desc);
         if (index != -1) {
            if (index != 0) {
               throw new e_2(index);
            }

            taskId = input.a(desc, 0);
            seen |= 1;
         } else {
            reading = false;
         }
      }

      input.l(desc);
      // Unlike the sibling serializers, the mask comes after the field here, so this argument
      // order must follow this constructor and not the others.
      return new SourceCandidatesTaskStartedDto(taskId, seen);
   }

   @Override
   public final void b(s_2 encoder, Object value) {
      SourceCandidatesTaskStartedDto started = (SourceCandidatesTaskStartedDto) value;
      k_2.f(started, "value");
      f_2 desc = descriptor;
      s_2 output = encoder.a(desc);
      boolean encodeDefaults = output.w(desc);
      String taskId = started.taskId;
      if (encodeDefaults || !k_2.a(taskId, "")) {
         output.u(desc, 0, taskId);
      }

      output.v(desc);
   }

   @Override
   public final M2.a_2[] c() {
      return new M2.a_2[]{Z_2.a};
   }

   @Override
   public final f_2 d() {
      return descriptor;
   }
}
