/*
 * Exposes serializer(), which returns the TtsAudioRequest serializer singleton; that singleton
 * also supplies the descriptor for missing-field errors.
 */
package app.api.dto;

import com.valsanor.reader.data.api.TtsAudioRequest$$serializer;

import kotlinx.serialization.KSerializer;

public final class TtsAudioRequestCompanion {
   public final KSerializer serializer() {
      return TtsAudioRequest$$serializer.INSTANCE;
   }
}
