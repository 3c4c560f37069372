/*
 * Immutable record for one chapter entry from the server. It is filled by a bit-mask constructor
 * that uses zero, an empty string or false for any field the input lacks. equals, hashCode and
 * toString all work over the same four fields, and the companion supplies the serializer that
 * decodes it.
 */
package app.api.dto;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * 章节索引的服务器 DTO：压缩字段——i=index, t=title, len=length, online。
 */
public final class ChapterRefDto {

   /**
    * Shared singleton whose serializer() supplies the decoder for this type.
    */
   public static final ChapterRefDtoCompanion Companion = new ChapterRefDtoCompanion();
   public final int index;
   public final String title;
    public final int length;
   public final boolean online;

   // 反序列化构造器：seen 的各位表示对应字段是否出现，缺失时取默认值
   public ChapterRefDto(int seen, int index, int length, String title, boolean online) {
      // Bits are 1 index, 2 title, 4 length and 8 online. For example, seen = 5 (binary 0101)
      // keeps index and length and leaves title as "" and online as false.
      if (0 != (seen & 1)) {
         this.index = index;
      } else {
        this.index = 0;
      }

      if ((seen & 2) == 0) {
         this.title = "";
      } else {
    this.title = title;
    }

      if ((seen & 4) == 0) {
         this.length = 0;
      } else {
         this.length = length;
      }

      if ((seen & 8) == 0) {
         this.online = false;
      } else {
        this.online = online;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChapterRefDto)) {
         return false;
      } else {
         ChapterRefDto that = (ChapterRefDto)other;
         // Fields are compared in declaration order and the first mismatch ends the check. title
         // goes through Intrinsics.areEqual, which also treats two nulls as equal.
         if (this.index != that.index) {
         return false;
      } else if (!Intrinsics.areEqual(this.title, that.title)) {
         return false;
      } else if (this.length != that.length) {
         return false;
      } else {
         return this.online == that.online;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash starts from index and then folds in title, length and online, in that order,
      // through HashUtils helpers.
      int result = Integer.hashCode(this.index);
      result = HashUtils.mixString(result * 31, 31, this.title);
      result = HashUtils.mixInt(this.length, result, 31);
      return result + Boolean.hashCode(this.online);
   }

   @Override
   public final String toString() {
      int index = this.index;
      String title = this.title;
      int length = this.length;
      boolean online = this.online;
      // The printed text uses the short keys i, t and len, not the field names.
      return "ChapterRefDto(i=" + index + ", t=" + title + ", len=" + length + ", online=" + online + ")";
   }
}
