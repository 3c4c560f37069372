/*
 * Provides serializer(), which returns the SwitchSourceResponse serializer singleton;
 * SwitchSourceResponse.serializer() reaches the same singleton.
 */
package app.api.dto;

import com.valsanor.reader.data.api.SwitchSourceResponse$$serializer;

import kotlinx.serialization.KSerializer;

public final class SwitchSourceResponseCompanion {
   public final KSerializer serializer() {
      return SwitchSourceResponse$$serializer.INSTANCE;
   }
}
