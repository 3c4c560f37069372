/*
 * Acknowledgement of a speed report that holds an ok flag and an accepted count. Both fall back to
 * false and 0 when absent.
 */
package app.api.dto;

/**
 * [书源测速] 测速上报后的确认响应。
 */
public final class SpeedReportResponse {

   public static final SpeedReportResponseCompanion Companion = new SpeedReportResponseCompanion();
   public final boolean ok;
   public final int accepted;

   // 反序列化构造器：seen 的各位表示对应字段是否出现，缺失时取默认值
   public SpeedReportResponse(int seen, int accepted, boolean ok) {
      // Bit 1 governs ok and bit 2 governs accepted, even though accepted comes first among the
      // parameters. seen = 2 gives ok false together with the decoded count.
      if ((seen & 1) != 0) {
      this.ok = ok;
      } else {
         this.ok = false;
      }

     if ((seen & 2) != 0) {
      this.accepted = accepted;
      } else {
         this.accepted = 0;
      }
   }

  @Override
  public final boolean equals(Object other) {
      if (this == other) {
      return true;
      } else if (!(other instanceof SpeedReportResponse)) {
         return false;
      } else {
         SpeedReportResponse that = (SpeedReportResponse)other;
         if (this.ok != that.ok) {
      return false;
      } else {
         return this.accepted == that.accepted;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = Boolean.hashCode(this.ok);
      // With ok true and accepted 3, Boolean.hashCode gives 1231, so the result is 1231 * 31 + 3 =
      // 38164.
      return result * 31 + Integer.hashCode(this.accepted);
   }

   @Override
   public final String toString() {
      boolean ok = this.ok;
      int accepted = this.accepted;
      return "SpeedReportResponse(ok=" + ok + ", accepted=" + accepted + ")";
   }
}
