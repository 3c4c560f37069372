/*
 * Provides serializer(), which returns the ImportCandidateResponse serializer singleton used when
 * decoding import replies.
 */
package app.api.dto;

import com.valsanor.reader.data.api.ImportCandidateResponse$$serializer;

import kotlinx.serialization.KSerializer;

public final class ImportCandidateResponseCompanion {
   public final KSerializer serializer() {
      return ImportCandidateResponse$$serializer.INSTANCE;
   }
}
