/*
 * Reads and writes SourceValidationPlanDto as nine elements: an availability flag, seven text
 * fields and a headers map. Decoding collects elements in any order into locals and a nine-bit
 * mask, then builds the DTO in one constructor call. Encoding goes through the elements by index
 * and skips each one still at its compared default. Those defaults are false, the empty string or
 * v_2.e, except for kind, whose default is "html". The element names, the array from c() and the
 * case numbers share one index order.
 */
package com.valsanor.reader.data.api;

import M2.e_2;

import app.api.dto.SourceValidationPlanDto;
import app.api.dto.SourceValidationPlanDtoSerializer;

import O2.f_2;

import P2.a_2;
import P2.b_2;

import Q2.O_2;
import Q2.Z_2;
import Q2.w_2;

import S2.s_2;

import e2.c_2;

import f2.v_2;

import java.util.Map;

import s2.k_2;

@c_2
public final class SourceValidationPlanDto$$serializer implements w_2 {
   public static final SourceValidationPlanDto$$serializer INSTANCE = new SourceValidationPlanDto$$serializer();
   private static final f_2 descriptor;

   static {
      // The count 9 must equal the number of names registered. headers, at index 8, is last and
      // uses bit 256 when decoding.
      O_2 serialDescriptor = new O_2("com.valsanor.reader.data.api.SourceValidationPlanDto", INSTANCE, 9);
      serialDescriptor.m("available", true);
      serialDescriptor.m("reason", true);
      serialDescriptor.m("kind", true);
      serialDescriptor.m("bookUrl", true);
      serialDescriptor.m("chapterListRule", true);
      serialDescriptor.m("chapterNameRule", true);
      serialDescriptor.m("chapterUrlRule", true);
      serialDescriptor.m("contentRule", true);
      serialDescriptor.m("headers", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final M2.a_2[] c() {
      // Only headers takes its serializer from childSerializers. Fetching it from index 8 keeps
      // this array, a() and b() in step.
      M2.a_2 headersSerializer = SourceValidationPlanDto.childSerializers[8];
      Z_2 stringSerializer = Z_2.a;
      return new M2.a_2[]{Q2.f_2.a, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, headersSerializer};
   }

   @Override
   public final Object a(b_2 decoder) {
      f_2 desc = descriptor;
      a_2 input = decoder.r(desc);
      M2.a_2[] childSerializers = SourceValidationPlanDto.childSerializers;
      Map headers = null;
      String kind = null;
      String reason = null;
      String bookUrl = null;
      String chapterListRule = null;
      String chapterNameRule = null;
      String chapterUrlRule = null;
      String contentRule = null;
      boolean available = false;
      // bit n is set once element n has been read
      int seen = 0;
      boolean reading = true;

      // Each index n from 0 to 8 stores one element and ORs in 1 << n. For example, available,
      // kind and headers give seen = 1 | 4 | 256 = 261. -1 ends reading, and any other number
      // throws e_2.
      while (reading) {
         int index = input.e(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               available = input.g(desc, 0);
               seen |= 1;
               break;
            case 1:
               reason = input.a(desc, 1);
               seen |= 2;
               break;
            case 2:
               kind = input.a(desc, 2);
               seen |= 4;
               break;
            case 3:
               bookUrl = input.a(desc, 3);
               seen |= 8;
               break;
            case 4:
               chapterListRule = input.a(desc, 4);
               seen |= 16;
               break;
            case 5:
               chapterNameRule = input.a(desc, 5);
               seen |= 32;
               break;
            case 6:
               chapterUrlRule = input.a(desc, 6);
               seen |= 64;
               break;
            case 7:
               contentRule = input.a(desc, 7);
               seen |= 128;
               break;
            case 8:
               // The map read so far goes back in as the last argument, so a repeated headers
               // element is handed the earlier map instead of null.
               headers = (Map) input.v(desc, 8, childSerializers[8], headers);
               seen |= 256;
               break;
            default:
               throw new e_2(index);
         }
      }

      input.l(desc);
      // The argument order differs from the order the locals are declared in. It follows the
      // element indices, with available first after seen.
      return new SourceValidationPlanDto(seen, available, reason, kind, bookUrl, chapterListRule, chapterNameRule, chapterUrlRule, contentRule, headers);
   }

   @Override
   public final void b(s_2 encoder, Object value) {
      SourceValidationPlanDto plan = (SourceValidationPlanDto) value;
      k_2.f(plan, "value");
      f_2 desc = descriptor;
      s_2 output = encoder.a(desc);
      SourceValidationPlanDtoSerializer companion = SourceValidationPlanDto.Companion;
      // elements equal to their defaults are skipped unless the format asks for defaults
      boolean encodeDefaults = output.w(desc);
      boolean available = plan.available;
      if (encodeDefaults || available) {
         output.c(desc, 0, available);
      }

      encodeDefaults = output.w(desc);
      String text = plan.reason;
      if (encodeDefaults || !k_2.a(text, "")) {
         output.u(desc, 1, text);
      }

      encodeDefaults = output.w(desc);
      text = plan.kind;
      // kind is the one text element compared with "html" rather than the empty string. A plan
      // whose kind is "html" omits it unless encodeDefaults is set, while an empty kind is
      // written.
      if (encodeDefaults || !k_2.a(text, "html")) {
         output.u(desc, 2, text);
      }

      encodeDefaults = output.w(desc);
      text = plan.bookUrl;
      if (encodeDefaults || !k_2.a(text, "")) {
         output.u(desc, 3, text);
      }

      encodeDefaults = output.w(desc);
      text = plan.chapterListRule;
      if (encodeDefaults || !k_2.a(text, "")) {
         output.u(desc, 4, text);
      }

      encodeDefaults = output.w(desc);
      text = plan.chapterNameRule;
      if (encodeDefaults || !k_2.a(text, "")) {
         output.u(desc, 5, text);
      }

      encodeDefaults = output.w(desc);
      text = plan.chapterUrlRule;
      if (encodeDefaults || !k_2.a(text, "")) {
         output.u(desc, 6, text);
      }

      encodeDefaults = output.w(desc);
      text = plan.contentRule;
      if (encodeDefaults || !k_2.a(text, "")) {
         output.u(desc, 7, text);
      }

      encodeDefaults = output.w(desc);
      Map headers = plan.headers;
      // headers is compared with v_2.e. If it differs, or if encodeDefaults is set, it is written
      // with the same childSerializers[8] entry that a() uses.
      if (encodeDefaults || !k_2.a(headers, v_2.e)) {
         output.q(desc, 8, SourceValidationPlanDto.childSerializers[8], headers);
      }

      // Follows the last element, so nothing for this plan may be written after it.
      output.v(desc);
   }

   @Override
   public final f_2 d() {
      return descriptor;
   }
}
