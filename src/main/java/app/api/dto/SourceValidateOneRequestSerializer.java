/*
 * Returns the shared SourceValidateOneRequest serializer singleton, whose descriptor the decoding
 * constructor uses to report missing fields.
 */
package app.api.dto;

import com.valsanor.reader.data.api.SourceValidateOneRequest$$serializer;

import kotlinx.serialization.KSerializer;

public final class SourceValidateOneRequestSerializer {
    public final KSerializer serializer() {
        return SourceValidateOneRequest$$serializer.INSTANCE;
    }
}
