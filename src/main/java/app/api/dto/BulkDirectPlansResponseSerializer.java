/*
 * Provides the shared BulkDirectPlansResponse serializer singleton, which
 * BulkDirectPlansResponse.serializer() reaches through Companion.
 */
package app.api.dto;

import com.valsanor.reader.data.api.BulkDirectPlansResponse$$serializer;

import kotlinx.serialization.KSerializer;

public final class BulkDirectPlansResponseSerializer {
    public final KSerializer serializer() {
        return BulkDirectPlansResponse$$serializer.INSTANCE;
    }
}
