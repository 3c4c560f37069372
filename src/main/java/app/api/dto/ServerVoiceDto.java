/*
 * Decoded description of one voice, with an id, a display name and a language string, each
 * defaulting to "" when absent. LocalVoicesResponse uses it as the element type of its voice list.
 */
package app.api.dto;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ServerVoiceDto {
    public static final ServerVoiceDtoCompanion Companion = new ServerVoiceDtoCompanion();
    public final String id;
    public final String lang;
    public final String name;

    // Deserialization constructor; absent fields fall back to "".
    public ServerVoiceDto(int seen, String id, String name, String lang) {
        // Bits: 1 id, 2 name, 4 lang. Example: seen 1 keeps the id and leaves name and lang empty.
        if ((seen & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((seen & 2) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seen & 4) == 0) {
            this.lang = "";
        } else {
            this.lang = lang;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerVoiceDto)) {
            return false;
        }
        ServerVoiceDto serverVoiceDto = (ServerVoiceDto) obj;
        return Intrinsics.areEqual(this.id, serverVoiceDto.id) && Intrinsics.areEqual(this.name, serverVoiceDto.name) && Intrinsics.areEqual(this.lang, serverVoiceDto.lang);
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash times 31, folds in name through HashUtils, then adds lang's hash.
        return this.lang.hashCode() + HashUtils.mixString(this.id.hashCode() * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ServerVoiceDto(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", lang=");
        // finishToString is handed the builder, lang and the closing ")" to end the text.
        return HashUtils.finishToString(sb, this.lang, ")");
    }
}
