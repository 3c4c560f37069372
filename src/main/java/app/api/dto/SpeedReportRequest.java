/*
 * Wraps a list of SpeedReportItem results for reporting. The one-argument constructor rejects a
 * null list, and the bit-mask constructor requires the results field and throws a missing-field
 * error without it. The static serializers table holds the element serializer for that list.
 */
package app.api.dto;

import com.valsanor.reader.data.api.SpeedReportItem$$serializer;
import com.valsanor.reader.data.api.SpeedReportRequest$$serializer;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SpeedReportRequest {

   public static final SpeedReportRequestCompanion Companion = new SpeedReportRequestCompanion();
   /**
    * Single slot for results, built from the SpeedReportItem serializer singleton.
    */
   public static final M2.a_2[] serializers;
   public final List<SpeedReportItem> results;

   static {
      serializers = new M2.a_2[]{new Q2.c_2(SpeedReportItem$$serializer.INSTANCE)};
   }

   public SpeedReportRequest(List<SpeedReportItem> results) {
      Intrinsics.checkNotNullParameter(results, "results");
      this.results = results;
   }

   // 反序列化构造器：results 必填
   public SpeedReportRequest(int seen, List<SpeedReportItem> results) {
      // Bit 1 is the only field and it has no default. seen = 0 fails decoding.
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, SpeedReportRequest$$serializer.INSTANCE.getDescriptor());
         throw new KotlinNothingValueException();
      } else {
         this.results = results;
      }
   }

  @Override
  public final boolean equals(Object other) {
      if (this == other) {
      return true;
      } else if (!(other instanceof SpeedReportRequest)) {
      return false;
      } else {
      SpeedReportRequest that = (SpeedReportRequest)other;
      if (!Intrinsics.areEqual(this.results, that.results)) {
         return false;
      } else {
      return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Both the hash and equality defer entirely to the list, so the order of items affects both.
      return this.results.hashCode();
   }

   @Override
   public final String toString() {
      return "SpeedReportRequest(results=" + this.results + ")";
   }
}
