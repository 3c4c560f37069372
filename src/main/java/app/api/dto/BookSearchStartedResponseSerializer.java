/*
 * Exposes the serializer for BookSearchStartedResponse through one accessor that returns its
 * shared singleton.
 */
package app.api.dto;

import com.valsanor.reader.data.api.BookSearchStartedResponse$$serializer;

import kotlinx.serialization.KSerializer;

public final class BookSearchStartedResponseSerializer {
    public final KSerializer serializer() {
        return BookSearchStartedResponse$$serializer.INSTANCE;
    }
}
