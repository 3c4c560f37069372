/*
 * Exposes serializer(), which gives the ImportCandidateRequest serializer singleton; that same
 * singleton also supplies the descriptor for missing-field errors.
 */
package app.api.dto;

import com.valsanor.reader.data.api.ImportCandidateRequest$$serializer;

import kotlinx.serialization.KSerializer;

public final class ImportCandidateRequestCompanion {
   public final KSerializer serializer() {
      return ImportCandidateRequest$$serializer.INSTANCE;
   }
}
