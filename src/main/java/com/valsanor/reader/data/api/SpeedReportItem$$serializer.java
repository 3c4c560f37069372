/*
 * Serializes SpeedReportItem as sourceId, latencyMs and ok. sourceId is registered with false and
 * written on every encode. latencyMs is written when non-zero and ok when false, and both are
 * written whenever encodeDefaults is set. Decoding reads latencyMs as a long and records arrivals
 * in a three-bit mask.
 */
package com.valsanor.reader.data.api;

import M2.e_2;

import app.api.dto.SpeedReportItem;

import O2.f_2;

import P2.a_2;
import P2.b_2;

import Q2.H;
import Q2.O_2;
import Q2.Z_2;
import Q2.w_2;

import S2.s_2;

import e2.c_2;

import s2.k_2;

@c_2
public final class SpeedReportItem$$serializer implements w_2 {
   public static final SpeedReportItem$$serializer INSTANCE = new SpeedReportItem$$serializer();
   private static final f_2 descriptor;

   static {
      O_2 serialDescriptor = new O_2("com.valsanor.reader.data.api.SpeedReportItem", INSTANCE, 3);
      serialDescriptor.m("sourceId", false);
      serialDescriptor.m("latencyMs", true);
      serialDescriptor.m("ok", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final M2.a_2[] c() {
      // Order matches the descriptor, so the middle entry serves latencyMs and the outer two serve
      // sourceId and ok.
      return new M2.a_2[]{Z_2.a, H.a, Q2.f_2.a};
   }

   @Override
   public final Object a(b_2 decoder) {
      f_2 desc = descriptor;
      a_2 input = decoder.r(desc);
      String sourceId = null;
      // bit n is set once element n has been read
      int seen = 0;
      long latencyMs = 0L;
      boolean ok = false;
      boolean reading = true;

      while (reading) {
         int index = input.e(desc);
         // Index 0 sets bit 1, index 1 sets bit 2 and index 2 sets bit 4. An input with only
         // sourceId gives seen = 1 and leaves latencyMs at 0 and ok at false. Any index other than
         // -1 to 2 throws e_2.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new e_2(index);
                  }

                  ok = input.g(desc, 2);
                  seen |= 4;
               } else {
                  latencyMs = input.z(desc, 1);
                  seen |= 2;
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
      return new SpeedReportItem(seen, sourceId, latencyMs, ok);
   }

   @Override
   public final void b(s_2 encoder, Object value) {
      SpeedReportItem item = (SpeedReportItem) value;
      k_2.f(item, "value");
      f_2 desc = descriptor;
      s_2 output = encoder.a(desc);
      output.u(desc, 0, item.sourceId);
      boolean encodeDefaults = output.w(desc);
      // A latency of 0 is left out by default. Decoding that output gives latencyMs = 0 with bit 2
      // clear in seen.
      if (encodeDefaults || item.latencyMs != 0L) {
         output.n(desc, 1, item.latencyMs);
      }

      // "ok" defaults to true, so only a false value is written by default
      encodeDefaults = output.w(desc);
      boolean ok = item.ok;
      if (encodeDefaults || !ok) {
         output.c(desc, 2, ok);
      }

      output.v(desc);
   }

   @Override
   public final f_2 d() {
      return descriptor;
   }
}
