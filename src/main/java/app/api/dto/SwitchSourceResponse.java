/*
 * Reply to a source switch that holds an ok flag and an optional BookDto. The bit-mask constructor
 * sets ok to false and book to null when their bits are absent. A static serializer() forwards to
 * the companion.
 */
package app.api.dto;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchSourceResponse {

   public static final SwitchSourceResponseCompanion Companion = new SwitchSourceResponseCompanion();
   public final boolean ok;
   public final BookDto book;

   // 反序列化构造器：seen 的各位表示对应字段是否出现，缺失时取默认值
   public SwitchSourceResponse(int seen, boolean ok, BookDto book) {
      // Bit 1 is ok and bit 2 is book, so seen = 1 yields a reply that may be ok while carrying no
      // book.
      if ((seen & 1) == 0) {
        this.ok = false;
      } else {
         this.ok = ok;
      }

     if ((seen & 2) == 0) {
      this.book = null;
      } else {
         this.book = book;
      }
   }

  @Override
  public final boolean equals(Object other) {
      if (this == other) {
      return true;
      } else if (!(other instanceof SwitchSourceResponse)) {
         return false;
      } else {
         SwitchSourceResponse that = (SwitchSourceResponse)other;
         if (this.ok != that.ok) {
      return false;
      } else if (!Intrinsics.areEqual(this.book, that.book)) {
         return false;
      } else {
         return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = Boolean.hashCode(this.ok);
      BookDto book = this.book;
      // A null book contributes 0, so ok alone decides the hash; when ok is true that is 1231 * 31
      // = 38161.
      return result * 31 + (book == null ? 0 : book.hashCode());
   }

   @Override
   public final String toString() {
      boolean ok = this.ok;
      BookDto book = this.book;
      return "SwitchSourceResponse(ok=" + ok + ", book=" + book + ")";
   }

    public static kotlinx.serialization.KSerializer serializer() { return Companion.serializer(); }
}
