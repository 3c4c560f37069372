/*
 * Runs one of five actions when k is called, chosen by variant, with first, second and third cast
 * to whatever that branch needs and obj used as a continuation, a list scope or a string. Variants
 * 0 and 1 pass a stored String and ArrayList to ReaderScreens.sendAndPersist or
 * ChapterTransactions.replaceChapters and return their result. Variant 2 fills a lazy list from
 * the UI state's candidates, variant 3 updates three a0_2 holders from a string, and any other
 * value may start an update install.
 */
package app.db.dao;

import M.a0_2;

import app.data.ChapterTransactions;
import app.platform.ContextHolder;
import app.reader.ui.ReaderUiState;
import app.reader.ui.SourceItemContent;
import app.ui.ReaderScreens;
import app.bookimport.IndexLookup;
import app.tasks.UpdateViewModel;
import app.tasks.UpdateStep;
import app.tasks.UpdateUiState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// One-argument function whose behaviour is picked by variant.
public final class ActionLambda implements r2.c_2 {
    /**
     * Values 0 to 3 each select their own branch in k, and every other value, negative ones
     * included, reaches the install branch.
     */
    public final int variant;
    /**
     * What first, second and third hold depends on variant, and a wrong type only shows up as a
     * ClassCastException when k runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionLambda(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object k(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    i2.d_2 continuation = (i2.d_2) obj;
                    BookDao bookDao = (BookDao) this.first;
                    ArrayList list = (ArrayList) this.third;
                    // The result of sendAndPersist is returned unchanged, so k yields whatever
                    // that call gives back for this continuation.
                    return ReaderScreens.sendAndPersist(bookDao, (String) this.second, list, continuation);
                }
            case 1:
                {
                    i2.d_2 continuation = (i2.d_2) obj;
                    ChapterSlots chapterSlots = (ChapterSlots) this.first;
                    ArrayList list = (ArrayList) this.third;
                    return ChapterTransactions.replaceChapters(chapterSlots, (String) this.second, list, continuation);
                }
            case 2:
                {
                    u.g_2 lazyListScope = (u.g_2) obj;
                    ReaderUiState readerUiState = (ReaderUiState) this.first;
                    // size is read once from candidates, and the same list is passed to both
                    // IndexLookup and SourceItemContent, so the item count and the content come
                    // from one list.
                    List list = readerUiState.candidates;
                    int size = list.size();
                    IndexLookup contentType = new IndexLookup(7, list);
                    SourceItemContent sourceItemContent = new SourceItemContent(list, readerUiState, (r2.c_2) this.second, (r2.c_2) this.third);
                    lazyListScope.m(size, null, contentType, new U.a_2(-1091073711, sourceItemContent, true));
                    return e2.z_2.a;
                }
            case 3:
                {
                    String str = (String) obj;
                    ((a0_2) this.first).setValue(str);
                    ((a0_2) this.second).setValue("");
                    ReaderScreens.setActiveFlag((a0_2) this.third, false);
                    return e2.z_2.a;
                }
            default:
                // Install the downloaded update once installs from this app are allowed
                if (((ContextHolder) this.first).context.getPackageManager().canRequestPackageInstalls()
                        && ((UpdateUiState) ((a0_2) this.third).getValue()).step == UpdateStep.ReadyToInstall) {
                    // This point is reached only if canRequestPackageInstalls is true and the
                    // stored step is ReadyToInstall, and && skips reading the state holder when
                    // the first check fails.
                    UpdateViewModel updateController = (UpdateViewModel) this.second;
                    File file = updateController.apkFile;
                    // A null apkFile makes the branch do nothing even when both checks pass, and
                    // it still returns e2.z_2.a.
                    if (file != null) {
                        updateController.installer.install(file);
                    }
                }
                return e2.z_2.a;
        }
    }
}
