/*
 * Holds the single entry point that returns the ChapterRefDto serializer singleton.
 */
package app.api.dto;

import com.valsanor.reader.data.api.ChapterRefDto$$serializer;

import kotlinx.serialization.KSerializer;

public final class ChapterRefDtoCompanion {
   public final KSerializer serializer() {
      return ChapterRefDto$$serializer.INSTANCE;
   }
}
