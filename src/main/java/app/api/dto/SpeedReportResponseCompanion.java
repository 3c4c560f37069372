/*
 * Exposes serializer(), which returns the SpeedReportResponse serializer singleton for decoding
 * speed-report acknowledgements.
 */
package app.api.dto;

import com.valsanor.reader.data.api.SpeedReportResponse$$serializer;

import kotlinx.serialization.KSerializer;

public final class SpeedReportResponseCompanion {
   public final KSerializer serializer() {
      return SpeedReportResponse$$serializer.INSTANCE;
   }
}
