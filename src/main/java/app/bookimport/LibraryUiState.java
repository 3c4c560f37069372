/*
 * Immutable snapshot of the library screen: loading, offline and session flags, the book list and
 * query, an error string, reader settings, an optional update banner and the fields of an import
 * form. The constructor checks every field except updateBanner for null. copy builds a new
 * snapshot from a bitmask that picks which fields keep the receiver's value. equals, hashCode and
 * toString each cover all sixteen fields in declaration order, so a new field has to be added to
 * all four and given the next mask bit, 0x10000.
 */
package app.bookimport;

import java.util.List;

import app.reader.settings.ReaderSettings;
import app.util.Hashes;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryUiState {
    public final boolean loading;
    public final List books;
    public final String query;
    public final String error;
    public final boolean canSearchBooks;
    public final boolean sessionExpired;
    public final boolean offline;
    public final ReaderSettings settings;
    /**
     * The only reference field allowed to be null; LibraryScreenContent shows no update banner for
     * null, and hashCode counts it as 0.
     */
    public final String updateBanner;
    public final boolean updateBannerDismissed;
    public final boolean showImportSheet;
    public final boolean importing;
    public final String importTitle;
    public final String importAuthor;
    public final List importChapters;
    public final String importMessage;

    public LibraryUiState(boolean loading, List books, String query, String error, boolean canSearchBooks, boolean sessionExpired, boolean offline, ReaderSettings settings,
            String updateBanner, boolean updateBannerDismissed, boolean showImportSheet, boolean importing, String importTitle, String importAuthor, List importChapters,
            String importMessage) {
        // A null for any of these eight parameters throws before any field is assigned.
        Intrinsics.checkNotNullParameter(books, "books");
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(importTitle, "importTitle");
        Intrinsics.checkNotNullParameter(importAuthor, "importAuthor");
        Intrinsics.checkNotNullParameter(importChapters, "importChapters");
        Intrinsics.checkNotNullParameter(importMessage, "importMessage");
        this.loading = loading;
        this.books = books;
        this.query = query;
        this.error = error;
        this.canSearchBooks = canSearchBooks;
        this.sessionExpired = sessionExpired;
        this.offline = offline;
        this.settings = settings;
        this.updateBanner = updateBanner;
        this.updateBannerDismissed = updateBannerDismissed;
        this.showImportSheet = showImportSheet;
        this.importing = importing;
        this.importTitle = importTitle;
        this.importAuthor = importAuthor;
        this.importChapters = importChapters;
        this.importMessage = importMessage;
    }

    /**
     * Each set bit in mask keeps the receiver's field and each clear bit takes the argument, from
     * 1 for loading up to 0x8000 for importMessage. For example, mask 0xFFFD has every bit but 2
     * set, so only books comes from the argument and the other fifteen fields are copied from
     * receiver.
     */
    public static LibraryUiState copy(LibraryUiState receiver, boolean loading, List books, String query, String error, boolean canSearchBooks, boolean sessionExpired, boolean offline,
            ReaderSettings settings, String updateBanner, boolean updateBannerDismissed, boolean showImportSheet, boolean importing, String importTitle, String importAuthor,
            List importChapters, String importMessage, int mask) {
        boolean loadingValue = (mask & 1) != 0 ? receiver.loading : loading;
        List booksValue;
        if ((mask & 2) != 0) {
            booksValue = receiver.books;
        } else {
            booksValue = books;
        }
        String queryValue;
        if ((mask & 4) != 0) {
            queryValue = receiver.query;
        } else {
            queryValue = query;
        }
        String errorValue;
        if ((mask & 8) != 0) {
            errorValue = receiver.error;
        } else {
            errorValue = error;
        }
        boolean canSearchValue = (mask & 0x10) != 0 ? receiver.canSearchBooks : canSearchBooks;
        boolean sessionExpiredValue = (mask & 0x20) != 0 ? receiver.sessionExpired : sessionExpired;
        boolean offlineValue = (mask & 0x40) != 0 ? receiver.offline : offline;
        ReaderSettings settingsValue;
        if ((mask & 0x80) != 0) {
            settingsValue = receiver.settings;
        } else {
            settingsValue = settings;
        }
        // updateBanner can pass through as null; it is the only chosen reference value not checked
        // below.
        String bannerValue = (mask & 0x100) != 0 ? receiver.updateBanner : updateBanner;
        boolean dismissedValue = (mask & 0x200) != 0 ? receiver.updateBannerDismissed : updateBannerDismissed;
        boolean showSheetValue = (mask & 0x400) != 0 ? receiver.showImportSheet : showImportSheet;
        boolean importingValue = (mask & 0x800) != 0 ? receiver.importing : importing;
        String titleValue;
        if ((mask & 0x1000) != 0) {
            titleValue = receiver.importTitle;
        } else {
            titleValue = importTitle;
        }
        String authorValue;
        if ((mask & 0x2000) != 0) {
            authorValue = receiver.importAuthor;
        } else {
            authorValue = importAuthor;
        }
        List chaptersValue;
        if ((mask & 0x4000) != 0) {
            chaptersValue = receiver.importChapters;
        } else {
            chaptersValue = importChapters;
        }
        String messageValue;
        if ((mask & 0x8000) != 0) {
            messageValue = receiver.importMessage;
        } else {
            messageValue = importMessage;
        }
        // A null receiver throws here even when mask is 0 and no field was read from it.
        receiver.getClass();
        // The checks run on the chosen values, so a null argument is harmless when its bit is set,
        // but throws when its bit is clear.
        Intrinsics.checkNotNullParameter(booksValue, "books");
        Intrinsics.checkNotNullParameter(queryValue, "query");
        Intrinsics.checkNotNullParameter(errorValue, "error");
        Intrinsics.checkNotNullParameter(settingsValue, "settings");
        Intrinsics.checkNotNullParameter(titleValue, "importTitle");
        Intrinsics.checkNotNullParameter(authorValue, "importAuthor");
        Intrinsics.checkNotNullParameter(chaptersValue, "importChapters");
        Intrinsics.checkNotNullParameter(messageValue, "importMessage");
        // The constructor repeats the same eight null checks, which have already passed by this
        // point.
        return new LibraryUiState(loadingValue, booksValue, queryValue, errorValue, canSearchValue, sessionExpiredValue, offlineValue, settingsValue, bannerValue, dismissedValue,
                showSheetValue, importingValue, titleValue, authorValue, chaptersValue, messageValue);
    }

    @Override
    public final boolean equals(Object other) {
        // After the identity shortcut, fields are compared in declaration order and the first
        // difference returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryUiState)) {
            return false;
        }
        LibraryUiState that = (LibraryUiState) other;
        boolean thatLoading = that.loading;
        if (this.loading != thatLoading) {
            return false;
        }
        // areEqual treats two nulls as equal and otherwise calls equals, so list contents decide
        // rather than list identity.
        if (!Intrinsics.areEqual(books, that.books)) {
            return false;
        }
        if (!Intrinsics.areEqual(query, that.query)) {
            return false;
        }
        if (!Intrinsics.areEqual(error, that.error)) {
            return false;
        }
        if (canSearchBooks != that.canSearchBooks) {
            return false;
        }
        if (sessionExpired != that.sessionExpired) {
            return false;
        }
        if (offline != that.offline) {
            return false;
        }
        if (!Intrinsics.areEqual(settings, that.settings)) {
            return false;
        }
        // updateBanner is the one compared field that can be null on both sides, and two null
        // banners count as equal.
        if (!Intrinsics.areEqual(updateBanner, that.updateBanner)) {
            return false;
        }
        if (updateBannerDismissed != that.updateBannerDismissed) {
            return false;
        }
        if (showImportSheet != that.showImportSheet) {
            return false;
        }
        if (importing != that.importing) {
            return false;
        }
        if (!Intrinsics.areEqual(importTitle, that.importTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(importAuthor, that.importAuthor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.importChapters, that.importChapters)) {
            return false;
        }
        if (!Intrinsics.areEqual(importMessage, that.importMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the loading hash times 31, adds the books hash and multiplies by 31 again.
        // It then passes the running value with 31 through the Hashes helpers for query down to
        // offline.
        int loadingHash = Boolean.hashCode(loading) * 31;
        int flags = Hashes.combine(Hashes.combine(Hashes.combine(Hashes.combineString(Hashes.combineString((books.hashCode() + loadingHash) * 31, 31, query), 31, this.error), 31,
                canSearchBooks), 31, sessionExpired), 31, offline);
        int settingsHash = (settings.hashCode() + flags) * 31;
        String bannerText = this.updateBanner;
        // A null updateBanner adds 0 in place of its hash, so two states with null banners that
        // are equal by equals also hash alike.
        int bannerHash = Hashes.combineString(Hashes.combineString(Hashes.combine(Hashes.combine(Hashes.combine((settingsHash + (bannerText == null ? 0 : bannerText.hashCode())) * 31, 31, updateBannerDismissed), 31,
                showImportSheet), 31, importing), 31, importTitle), 31, importAuthor);
        int chaptersHash = (importChapters.hashCode() + bannerHash) * 31;
        // importMessage is added last, with no final multiply by 31.
        return importMessage.hashCode() + chaptersHash;
    }

    @Override
    public final String toString() {
        // Prints every field by name, with books and importChapters through their own toString;
        // importMessage and the closing bracket go through Hashes.toStringOf.
        return Hashes.toStringOf(new StringBuilder("LibraryUiState(loading=").append(loading).append(", books=").append(books)
                .append(", query=").append(query).append(", error=").append(error).append(", canSearchBooks=").append(canSearchBooks)
                .append(", sessionExpired=").append(sessionExpired).append(", offline=").append(offline).append(", settings=").append(settings)
                .append(", updateBanner=").append(updateBanner).append(", updateBannerDismissed=").append(updateBannerDismissed)
                .append(", showImportSheet=").append(showImportSheet).append(", importing=").append(importing).append(", importTitle=")
                .append(importTitle).append(", importAuthor=").append(importAuthor).append(", importChapters=").append(importChapters)
                .append(", importMessage="), importMessage, ")");
    }
}
