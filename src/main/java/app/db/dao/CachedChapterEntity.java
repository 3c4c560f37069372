/*
 * Immutable record of one cached chapter row, identified by book id and chapter index, holding its
 * url, kind, rule, a headers JSON string and the time it was cached. The constructor rejects null
 * for every string field, and equals, hashCode and toString all cover the same seven fields, so
 * two instances with the same values behave as the same value. ChapterQueryCallable builds one
 * from the first row of a cursor.
 */
package app.db.dao;

import kotlin.jvm.internal.Intrinsics;

public final class CachedChapterEntity {
  public final String bookId;
  public final int chapterIndex;
  public final long cachedAt;
  public final String kind;
  public final String headersJson;
  public final String rule;
  public final String url;

  /**
   * Parameter order differs from field order, with url third and headersJson sixth, so positional
   * callers must follow this signature.
   */
  public CachedChapterEntity(String bookId, int chapterIndex, String url, String kind, String rule, String headersJson, long cachedAt) {
    Intrinsics.checkNotNullParameter(bookId, "bookId");
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(kind, "kind");
    Intrinsics.checkNotNullParameter(rule, "rule");
    Intrinsics.checkNotNullParameter(headersJson, "headersJson");
    this.bookId = bookId;
    this.chapterIndex = chapterIndex;
    this.url = url;
    this.kind = kind;
    this.rule = rule;
    this.headersJson = headersJson;
    this.cachedAt = cachedAt;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CachedChapterEntity)) {
      return false;
    }
    CachedChapterEntity c = (CachedChapterEntity) other;
    if (!Intrinsics.areEqual(this.bookId, c.bookId)) {
      return false;
    }
    if (this.chapterIndex != c.chapterIndex) {
      return false;
    }
    if (!Intrinsics.areEqual(this.url, c.url)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.kind, c.kind)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.rule, c.rule)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.headersJson, c.headersJson)) {
      return false;
    }
    // cachedAt is part of equality, so two rows for the same chapter cached at different times are
    // unequal.
    return this.cachedAt == c.cachedAt;
  }

  @Override
  public final int hashCode() {
    int partial = n.i_2.a(this.chapterIndex, this.bookId.hashCode() * 31, 31);
    int combined = A1.d_2.d(A1.d_2.d(A1.d_2.d(A1.d_2.d(partial, 31, this.url), 31, this.kind), 31, this.rule), 31, this.headersJson);
    // cachedAt enters the hash last and is added to the combined value, not multiplied.
    return Long.hashCode(this.cachedAt) + combined;
  }

  @Override
  public final String toString() {
    return "DirectPlanEntity(bookId=" + this.bookId + ", chapterIndex=" + this.chapterIndex + ", url=" + this.url + ", kind=" + this.kind + ", rule=" + this.rule + ", headersJson=" + this.headersJson + ", cachedAt=" + this.cachedAt + ")";
  }
}
