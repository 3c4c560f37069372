/*
 * Immutable pair of a chapter's title and URL, both non-null and compared by value.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterEntry {
   public final String name;
   public final String url;

   public ChapterEntry(String name, String url) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(url, "url");
      this.name = name;
      this.url = url;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChapterEntry)) {
         return false;
      } else {
         ChapterEntry that = (ChapterEntry)other;
         if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.url, that.url);
         }
      }
   }

   public int hashCode() {
      // Equals 31 * name.hashCode() + url.hashCode(), so entries equal under equals hash alike.
      return this.url.hashCode() + this.name.hashCode() * 31;
   }

   public String toString() {
      return "ChapterEntry(name=" + this.name + ", url=" + this.url + ")";
   }
}
