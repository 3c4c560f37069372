/*
 * Immutable progress value with done and total counts and a text message, equal by all three and
 * built through a masked constructor.
 */
package app.api.dto;

import app.util.HashUtils;

public final class BookSearchProgressDto {
    public static final BookSearchProgressDtoCompanion Companion = new BookSearchProgressDtoCompanion();
    public final int done;
    public final int total;
    public final String message;

    /**
     * Bit 1 keeps done, bit 2 keeps total and bit 4 keeps message; a clear bit stores 0 or an
     * empty string. Mask 3 keeps both counts and blanks the message.
     */
    public BookSearchProgressDto(int mask, int done, int total, String message) {
        if ((mask & 1) == 0) {
            done = 0;
        }
        this.done = done;
        if ((mask & 2) == 0) {
            total = 0;
        }
        this.total = total;
        if ((mask & 4) == 0) {
            message = "";
        }
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookSearchProgressDto)) {
            return false;
        }
        BookSearchProgressDto bookSearchProgressDto = (BookSearchProgressDto) obj;
        if (this.done != bookSearchProgressDto.done) {
            return false;
        }
        if (this.total != bookSearchProgressDto.total) {
            return false;
        }
        if (!s2.k_2.a(this.message, bookSearchProgressDto.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with Integer.hashCode(done) * 31, folds total in through HashUtils.combineInt, and
        // adds message.hashCode() with no further multiply.
        return this.message.hashCode() + HashUtils.combineInt(this.total, Integer.hashCode(this.done) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BookSearchProgressDto(done=");
        sb.append(this.done);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", message=");
        return HashUtils.finishString(sb, this.message, ")");
    }
}
