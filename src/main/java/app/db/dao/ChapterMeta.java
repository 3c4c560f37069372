/*
 * Immutable value describing one chapter of a book: its index, title, whether it is online, and a
 * length. bookId and title must be non-null, and equals and hashCode both use all five fields, so
 * two instances that differ only in length or in the online flag are unequal.
 */
package app.db.dao;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterMeta {
  public final String bookId;
  public final int chapterIndex;
  public final int length;
  public final String title;
  public final boolean online;

  /**
   * The constructor takes online before length, and chapterIndex second, so its two int arguments
   * are separated only by position.
   */
  public ChapterMeta(String bookId, int chapterIndex, String title, boolean online, int length) {
    Intrinsics.checkNotNullParameter(bookId, "bookId");
    Intrinsics.checkNotNullParameter(title, "title");
    this.bookId = bookId;
    this.chapterIndex = chapterIndex;
    this.title = title;
    this.online = online;
    this.length = length;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ChapterMeta)) {
      return false;
    }
    ChapterMeta m = (ChapterMeta) other;
    if (!Intrinsics.areEqual(this.bookId, m.bookId)) {
      return false;
    }
    if (this.chapterIndex != m.chapterIndex) {
      return false;
    }
    if (!Intrinsics.areEqual(this.title, m.title)) {
      return false;
    }
    if (this.online != m.online) {
      return false;
    }
    return this.length == m.length;
  }

  @Override
  public final int hashCode() {
    int partial = n.i_2.a(this.chapterIndex, this.bookId.hashCode() * 31, 31);
    int combined = A1.d_2.e(A1.d_2.d(partial, 31, this.title), 31, this.online);
    // length is added last, after title and the online flag have been folded in.
    return Integer.hashCode(this.length) + combined;
  }

  @Override
  public final String toString() {
    return "ChapterMeta(bookId=" + this.bookId + ", chapterIndex=" + this.chapterIndex + ", title=" + this.title + ", online=" + this.online + ", length=" + this.length + ")";
  }
}
