/*
 * Returns the shared ChapterContentDto serializer singleton through its one accessor method.
 */
package app.api.dto;

import com.valsanor.reader.data.api.ChapterContentDto$$serializer;

import kotlinx.serialization.KSerializer;

public final class ChapterContentDtoSerializer {
    public final KSerializer serializer() {
        return ChapterContentDto$$serializer.INSTANCE;
    }
}
