/*
 * Converts SpeedReportRequest, which wraps one list element named results at index 0. Both
 * directions take that element's serializer from SpeedReportRequest.serializers[0]. The list is
 * written on every encode with no default check, matching its registration with false.
 */
package com.valsanor.reader.data.api;

import M2.e_2;

import app.api.dto.SpeedReportRequest;

import O2.f_2;

import P2.a_2;
import P2.b_2;

import Q2.O_2;
import Q2.w_2;

import S2.s_2;

import e2.c_2;

import java.util.List;

import s2.k_2;

@c_2
public final class SpeedReportRequest$$serializer implements w_2 {
   public static final SpeedReportRequest$$serializer INSTANCE = new SpeedReportRequest$$serializer();
   private static final f_2 descriptor;

   static {
      O_2 serialDescriptor = new O_2("com.valsanor.reader.data.api.SpeedReportRequest", INSTANCE, 1);
      serialDescriptor.m("results", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final M2.a_2[] c() {
      return new M2.a_2[]{SpeedReportRequest.serializers[0]};
   }

   @Override
   public final Object a(b_2 decoder) {
      f_2 desc = descriptor;
      a_2 input = decoder.r(desc);
      M2.a_2[] serializers = SpeedReportRequest.serializers;
      List results = null;
      // seen becomes 1 once results has been read. An input without results reaches the
      // constructor with results null and seen 0.
      int seen = 0;
      boolean reading = true;

      while (reading) {
         int index = input.e(desc);
         if (index != -1) {
            if (index != 0) {
               throw new e_2(index);
            }

            // The earlier list is passed back in as the last argument, so a repeated results
            // element is handed the previous value.
            results = (List) input.v(desc, 0, serializers[0], results);
            seen |= 1;
         } else {
            reading = false;
         }
      }

      input.l(desc);
      return new SpeedReportRequest(seen, results);
   }

   @Override
   public final void b(s_2 encoder, Object value) {
      SpeedReportRequest request = (SpeedReportRequest) value;
      k_2.f(request, "value");
      f_2 desc = descriptor;
      s_2 output = encoder.a(desc);
      M2.a_2 resultsSerializer = SpeedReportRequest.serializers[0];
      List results = request.results;
      // Written unconditionally, with no comparison against a default, so even an empty list is
      // emitted.
      output.q(desc, 0, resultsSerializer, results);
      output.v(desc);
   }

   @Override
   public final f_2 d() {
      return descriptor;
   }
}
