/*
 * Picks one of three fixed labels from the importing flag and the candidate's disabled flag, and
 * passes it with the composer to S2_2.b. The importing flag wins over disabled. When the changed
 * bits masked with 0x11 equal 16 and composer.B() is true, only composer.P() runs and no label is
 * emitted.
 */
package app.bookimport;

import J.S2_2;

import app.api.dto.BookSearchCandidateDto;

import kotlin.jvm.internal.Intrinsics;

/** A search candidate's import button label (BookResultCard's TextButton content). */
final class BookResultCardContent implements kotlin.jvm.functions.Function3 {
    public final boolean importing;
    public final BookSearchCandidateDto candidate;

    public BookResultCardContent(BookSearchCandidateDto candidate, boolean importing) {
        this.importing = importing;
        this.candidate = candidate;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        t.U_2 rowScope = (t.U_2) scope;
        M.p_2 composer = (M.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if ((changed & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            String text;
            // Example: importing true with a disabled candidate still gives "导入中…". Only when
            // importing is false is candidate read, so candidate must be non-null on that path.
            if (this.importing) {
                text = "导入中…";
            } else if (this.candidate.disabled) {
                text = "书源已停用";
            } else {
                text = "导入到书架";
            }
            S2_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
