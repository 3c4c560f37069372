/*
 * One speed-test result for a source, made of its id, the measured latency in milliseconds and an
 * ok flag. Local code builds it with the three-argument constructor. Decoding goes through the
 * bit-mask constructor, which requires sourceId. When absent, ok defaults to true rather than
 * false.
 */
package app.api.dto;

import com.valsanor.reader.data.api.SpeedReportItem$$serializer;

import app.util.HashUtils;
import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * [书源测速] 单个书源的测速结果条目。
 */
public final class SpeedReportItem {

   /**
    * Held under the name Companion, but typed as SpeedReportItemSerializer.
    */
   public static final SpeedReportItemSerializer Companion = new SpeedReportItemSerializer();
   public final String sourceId;
    public final long latencyMs;
   public final boolean ok;

  public SpeedReportItem(String sourceId, long latencyMs, boolean ok) {
  Intrinsics.checkNotNullParameter(sourceId, "sourceId");
  String checkedSourceId = sourceId;
    this.sourceId = checkedSourceId;
      this.latencyMs = latencyMs;
      this.ok = ok;
   }

   // 反序列化构造器：seen 的各位表示对应字段是否出现，sourceId 必填
   public SpeedReportItem(int seen, String sourceId, long latencyMs, boolean ok) {
      // Only bit 1 (sourceId) is required. If it is missing, decoding fails with a missing-field
      // error built from the serializer's descriptor.
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, SpeedReportItem$$serializer.INSTANCE.getDescriptor());
         throw new KotlinNothingValueException();
      } else {
        this.sourceId = sourceId;
    // Bit 2 (latencyMs) falls back to 0L and bit 4 (ok) falls back to true, so seen = 1 gives
    // latency 0 and ok true.
    if ((seen & 2) == 0) {
         this.latencyMs = 0L;
      } else {
         this.latencyMs = latencyMs;
      }

     if ((seen & 4) == 0) {
         this.ok = true;
      } else {
         this.ok = ok;
      }
      }
   }

  @Override
  public final boolean equals(Object other) {
      if (this == other) {
      return true;
      } else if (!(other instanceof SpeedReportItem)) {
      return false;
      } else {
      SpeedReportItem that = (SpeedReportItem)other;
      if (!Intrinsics.areEqual(this.sourceId, that.sourceId)) {
         return false;
      } else if (this.latencyMs != that.latencyMs) {
         return false;
      } else {
         return this.ok == that.ok;
         }
      }
   }

   @Override
   public final int hashCode() {
    int result = this.sourceId.hashCode();
     // The sourceId hash seeds the result. Latency is folded in through HashUtils.mixLong, and
     // then the hash of ok is added.
     result = HashUtils.mixLong(result * 31, 31, this.latencyMs);
     return result + Boolean.hashCode(this.ok);
   }

   @Override
   public final String toString() {
    String sourceId = this.sourceId;
     long latencyMs = this.latencyMs;
      boolean ok = this.ok;
      return "SpeedReportItem(sourceId=" + sourceId + ", latencyMs=" + latencyMs + ", ok=" + ok + ")";
   }
}
