/*
 * Converts SourceCandidatesTaskDto to and from a structured encoding with eight named elements,
 * through one shared INSTANCE and a descriptor built once in the static block. Decoding reads
 * elements in whatever order the input yields index numbers, keeps each in a local and records its
 * arrival in a bitmask. Encoding walks the elements in index order and skips any that still hold
 * their default value. The descriptor's name order, the array from c() and the index numbers in
 * a() and b() must stay aligned.
 */
package com.valsanor.reader.data.api;

import M2.e_2;

import app.api.dto.SourceCandidatesTaskDto;
import app.api.dto.SourceCandidatesTaskDtoCompanion;

import O2.f_2;

import P2.a_2;
import P2.b_2;

import Q2.B_2;
import Q2.O_2;
import Q2.Z_2;
import Q2.w_2;

import S2.s_2;

import e2.c_2;

import f2.u_2;

import java.util.List;

import s2.k_2;

@c_2
public final class SourceCandidatesTaskDto$$serializer implements w_2 {
   public static final SourceCandidatesTaskDto$$serializer INSTANCE = new SourceCandidatesTaskDto$$serializer();
   private static final f_2 descriptor;

   static {
      // The 8 must match the number of names registered below. Each name's position is the index
      // that c(), a() and b() use for it, so inserting or reordering a name shifts every later
      // index.
      O_2 serialDescriptor = new O_2("com.valsanor.reader.data.api.SourceCandidatesTaskDto", INSTANCE, 8);
      serialDescriptor.m("taskId", true);
      serialDescriptor.m("running", true);
      serialDescriptor.m("stage", true);
      serialDescriptor.m("message", true);
      serialDescriptor.m("done", true);
      serialDescriptor.m("total", true);
      serialDescriptor.m("error", true);
      serialDescriptor.m("candidates", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final M2.a_2[] c() {
      // One entry per element, in descriptor order. Only candidates, at position 7, takes its
      // serializer from the DTO's childSerializers array, the same entry that a() and b() use for
      // that element.
      return new M2.a_2[]{
         Z_2.a,
         Q2.f_2.a,
         Z_2.a,
         Z_2.a,
         B_2.a,
         B_2.a,
         Z_2.a,
         SourceCandidatesTaskDto.childSerializers[7]
      };
   }

   @Override
   public final Object a(b_2 decoder) {
      f_2 desc = descriptor;
      a_2 input = decoder.r(desc);
      M2.a_2[] childSerializers = SourceCandidatesTaskDto.childSerializers;
      String taskId = null;
      // bit n is set once element n has been read
      int seen = 0;
      boolean running = false;
      String stage = null;
      String message = null;
      int done = 0;
      int total = 0;
      String error = null;
      List candidates = null;
      boolean reading = true;

      // Each turn handles one index. -1 ends the loop, 0 to 7 store a value and OR in 1 << n, and
      // anything else throws e_2. A repeated index overwrites the earlier value and leaves the
      // mask unchanged. For example, reading taskId, done and total gives seen = 1 | 16 | 32 = 49.
      while (reading) {
         int index = input.e(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               taskId = input.a(desc, 0);
               seen |= 1;
               break;
            case 1:
               running = input.g(desc, 1);
               seen |= 2;
               break;
            case 2:
               stage = input.a(desc, 2);
               seen |= 4;
               break;
            case 3:
               message = input.a(desc, 3);
               seen |= 8;
               break;
            case 4:
               done = input.h(desc, 4);
               seen |= 16;
               break;
            case 5:
               total = input.h(desc, 5);
               seen |= 32;
               break;
            case 6:
               error = input.a(desc, 6);
               seen |= 64;
               break;
            case 7:
               // The list read so far is passed back in as the last argument, so a second
               // candidates element is handed the first result instead of null.
               candidates = (List) input.v(desc, 7, childSerializers[7], candidates);
               seen |= 128;
               break;
            default:
               throw new e_2(index);
         }
      }

      input.l(desc);
      // Every field is passed, including those never read, which keep their initial null, false or
      // 0. seen travels with them as the first argument, so a done of 0 that arrived can be told
      // apart from a done that never arrived.
      return new SourceCandidatesTaskDto(
         seen, taskId, running, stage, message, done, total, error, candidates
      );
   }

   @Override
   public final void b(s_2 encoder, Object value) {
      SourceCandidatesTaskDto dto = (SourceCandidatesTaskDto) value;
      k_2.f(dto, "value");
      f_2 desc = descriptor;
      s_2 output = encoder.a(desc);
      SourceCandidatesTaskDtoCompanion companion = SourceCandidatesTaskDto.Companion;
      // elements equal to their defaults are skipped unless the format asks for defaults
      boolean encodeDefaults = output.w(desc);
      // The empty string is the compared default for taskId, stage, message and error. For running
      // it is false, and for done and total it is 0.
      String text = dto.taskId;
      if (encodeDefaults || !k_2.a(text, "")) {
         output.u(desc, 0, text);
      }

      // encodeDefaults is asked again before each element rather than reused, so every element
      // gets its own answer from output.
      encodeDefaults = output.w(desc);
      boolean running = dto.running;
      if (encodeDefaults || running) {
         output.c(desc, 1, running);
      }

      encodeDefaults = output.w(desc);
      text = dto.stage;
      if (encodeDefaults || !k_2.a(text, "")) {
         output.u(desc, 2, text);
      }

      encodeDefaults = output.w(desc);
      text = dto.message;
      if (encodeDefaults || !k_2.a(text, "")) {
         output.u(desc, 3, text);
      }

      encodeDefaults = output.w(desc);
      if (encodeDefaults || dto.done != 0) {
         output.l(4, dto.done, desc);
      }

      if (output.w(desc) || dto.total != 0) {
         output.l(5, dto.total, desc);
      }

      encodeDefaults = output.w(desc);
      text = dto.error;
      if (encodeDefaults || !k_2.a(text, "")) {
         output.u(desc, 6, text);
      }

      encodeDefaults = output.w(desc);
      List candidates = dto.candidates;
      // candidates is compared with u_2.e. When it differs, or when encodeDefaults is set, it is
      // written with the same childSerializers[7] entry that a() decodes with.
      if (encodeDefaults || !k_2.a(candidates, u_2.e)) {
         output.q(desc, 7, SourceCandidatesTaskDto.childSerializers[7], candidates);
      }

      // Comes after the last element, so any write for this object belongs before this line.
      output.v(desc);
   }

   @Override
   public final f_2 d() {
      return descriptor;
   }
}
