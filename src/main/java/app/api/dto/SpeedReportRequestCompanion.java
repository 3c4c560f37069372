/*
 * Provides serializer(), which returns the SpeedReportRequest serializer singleton; its descriptor
 * also appears in missing-field errors.
 */
package app.api.dto;

import com.valsanor.reader.data.api.SpeedReportRequest$$serializer;

import kotlinx.serialization.KSerializer;

public final class SpeedReportRequestCompanion {
   public final KSerializer serializer() {
      return SpeedReportRequest$$serializer.INSTANCE;
   }
}
