/*
 * Provides the ChaptersResponse serializer singleton through serializer(), which
 * ChaptersResponse.serializer() also calls.
 */
package app.api.dto;

import com.valsanor.reader.data.api.ChaptersResponse$$serializer;

import kotlinx.serialization.KSerializer;

public final class ChaptersResponseCompanion {
   public final KSerializer serializer() {
      return ChaptersResponse$$serializer.INSTANCE;
   }
}
